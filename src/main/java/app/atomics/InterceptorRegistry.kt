/*
 * Holds the process-wide listener, DefaultInterceptor unless set within this object.
 */
package app.atomics

import java.util.concurrent.locks.ReentrantLock

object InterceptorRegistry {
    private val lock = ReentrantLock()

    var interceptor: ReferenceListener = DefaultInterceptor
        private set
}
