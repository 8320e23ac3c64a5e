/*
 * Closes a coroutine dispatcher only when it implements Closeable and leaves any other dispatcher
 * alone.
 */
package engine

import kotlinx.coroutines.CoroutineDispatcher
import java.io.Closeable

internal fun closeDispatcher(dispatcher: CoroutineDispatcher) = closeDispatcherQuietly(dispatcher)

// Any failure while closing is ignored.
private fun closeDispatcherQuietly(dispatcher: CoroutineDispatcher): Unit? = try {
    (dispatcher as? Closeable)?.close()
} catch (cause: Throwable) {
    // The result is null for a dispatcher that is not Closeable, and Unit otherwise.
    Unit
}
