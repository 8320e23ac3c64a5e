package app.ui.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ## GlobalState
 *
 * A singleton object that provides a centralized event bus for application-wide state notifications.
 *
 * ### Purpose
 *
 * It is responsible for notifying observers when the user's session has expired with a reason.
 */
object GlobalState {
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope for later sends;
     * Main.immediate starts at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Stores the events for session expiry.
     */
    private val sessionExpiredEvents = MutableSharedFlow<String>()

    /**
     * The public [SharedFlow] that UI components or view models can collect to react to this event.
     **/
    val sessionExpired: SharedFlow<String> = sessionExpiredEvents.asSharedFlow()

    /**
     * Sends the message to the [GlobalState] to inform that the session has expired.
     *
     * @param message The reason for the session expiration.
     */
    fun sendSessionExpired(message: String) {
        // Launched so callers need not suspend; emit waits until every current collector has taken
        // the value.
        scope.launch {
            // With no replay, a message sent while nothing collects is dropped.
            sessionExpiredEvents.emit(message)
        }
    }
}
