package app.pipeline

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal object EmptyContinuation : Continuation<Unit>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun getStackTraceElement(): StackTraceElement? = null

    // A resume reaching this continuation is reported as an error.
    override fun resumeWith(result: Result<Unit>) {
        ContinuationErrors.unexpectedResume()
    }
}
