/*
 * Wraps an already known value in a Future that is always done, never cancels, and returns that
 * value at once from both get overloads, ignoring any timeout.
 */
package app.util2

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class CompletedFutures {
    companion object {
        fun <T> completedFuture(result: T? = null): Future<T?> {
            return CompletedFuture(result)
        }

        private class CompletedFuture<T>(private val value: T?) : java.util.concurrent.Future<T> {
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun get(): T? = value
            override fun get(timeout: Long, unit: TimeUnit): T? = value
            override fun isCancelled() = false
            override fun isDone() = true
        }
    }
}
