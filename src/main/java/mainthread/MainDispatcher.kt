/*
 * Base for main-thread coroutine dispatchers that also schedule delays. Subclasses must supply an
 * immediate variant of the same type, and timeouts use the default Delay implementation.
 */
package mainthread

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {

    abstract override val immediate: MainDispatcher

    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): DisposableHandle = super.invokeOnTimeout(timeMillis, block, context)
}
