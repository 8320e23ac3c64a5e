/*
 * Installs itself as the process-wide default uncaught-exception handler when constructed, keeping
 * whichever handler was set before. On a crash it hands a map tagged APP_CRASH to the listener
 * from onCrash, waits half a second, then passes the thread and throwable on to the earlier
 * handler.
 */
package app.lifecycle

import app.event.SystemEvent
import app.model.AttributeMap
import com.usabilla.sdk.ubform.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class AppCrashed {
    private val defaultHandler: Thread.UncaughtExceptionHandler?
    private val uncaughtHandler: Thread.UncaughtExceptionHandler
    private var crashListener: ((AttributeMap) -> Unit)? = null

    init {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        uncaughtHandler = Thread.UncaughtExceptionHandler { thread, e -> handleUncaughtException(thread, e) }
        try {
            Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
        } catch (e: SecurityException) {
            Logger.logError("Exception handler failed to start.")
        }
    }

    /**
     * Blocks the crashing thread so the listener gets time to act before the earlier handler,
     * which may end the process, takes over.
     */
    private fun handleUncaughtException(thread: Thread, throwable: Throwable) {
        runBlocking {
            crashListener?.invoke(AttributeMap().apply { put("systemEvent", SystemEvent.APP_CRASH) })
            // Wait briefly before handing the exception to the previous handler
            delay(500)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    fun onCrash(block: (AttributeMap) -> Unit) {
        crashListener = block
    }
}
