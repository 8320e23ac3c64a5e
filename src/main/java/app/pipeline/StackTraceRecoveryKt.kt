package app.pipeline

import kotlin.coroutines.Continuation

internal fun recoverStackTrace(exception: Throwable, continuation: Continuation<*>): Throwable {
    return try {
        exception.attachCause(exception.cause)
    } catch (cause: Throwable) {
        return exception
    }
}
