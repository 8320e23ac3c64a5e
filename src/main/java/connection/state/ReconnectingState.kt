/*
 * Drives reconnection. Each scheduleReconnect cancels any pending java.util.Timer and starts a new
 * one, whose ReconnectTask reads a token from context.t() and asks context.y() to connect. A
 * LogiKeySuccess command moves to LoggedInState and calls back the stored handlers with the user.
 * Closes, failures, timeouts and session errors go through onConnectionFailed, which counts
 * attempts against context.l().maxRetries and then either reschedules or moves to LogoutState or
 * InternalDisconnectedState. connect4, reconnect2 and onConnectionFailed are synchronized on the
 * instance, which the timer thread also reaches through onConnectionFailed.
 */
package connection.state

import app.connection.DnsState
import app.network2.ErrorCodes
import com.sendbird.android.auth.internal.utils.r_2
import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.c_2
import com.sendbird.android.auth.network.connection.z_2
import command.LogiCommand
import command.LogiEventCommand
import exception.ConnectionCanceledException
import exception.ConnectionClosedException
import exception.DnsFallbackClosedException
import exception.SendbirdException
import exception.SessionRevokedException
import user.CurrentUser
import logging2.LogTag
import logging2.Logger2
import java.util.Timer
import java.util.TimerTask

/**
 * Represents the state that reconnects the WebSocket.
 *
 * @property lazyCallAllowed whether a lazy call is allowed in this state.
 * @property isDelayed flag passed along each time the WebSocket connection is retried.
 */
internal class ReconnectingState(
    val lazyCallAllowed: Boolean,
    private val isDelayed: Boolean = false,
) : ConnectionState {
    override val stateName: String
        get() = StateLogger.stateName(this)
    /**
     * Holds the pending reconnect timer. scheduleReconnect cancels it before replacing it, and
     * destroy cancels it.
     */
    private var retryTimer: Timer? = null
    /**
     * Connect callbacks queued by connect4. They are handed to c_2.a on success or by
     * notifyHandlers on failure.
     */
    private val handlers = mutableListOf<(CurrentUser?, SendbirdException?) -> Unit>()
    /**
     * Counts failures since the last reset. It selects the delay through delayFor and is compared
     * with the retry limit. connect4, sessionRefreshed, networkConnected and reconnect2 reset it
     * to 0.
     */
    private var failedAttempts = 0

    override fun disconnect2(context: b_2, logoutReason: z_2, handler: () -> Unit) {
        Logger2.verbose("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.A()
        context.x()
        // A revoked token goes through onConnectionFailed with a LogoutCause, which stops retrying
        // at once, moves to LogoutState with that reason and notifies handlers with a null user.
        // Any other reason switches to LogoutState here and notifies handlers with a
        // ConnectionCanceledException.
        if (logoutReason == z_2.SESSION_TOKEN_REVOKED) {
            onConnectionFailed(
                context = context,
                exception = SessionRevokedException("Revoked when trying to reconnect."),
                stopRetry = ReconnectCause.LogoutCause(logoutReason),
            )
        } else {
            context.g(LogoutState(logoutReason))
            notifyHandlers(
                context = context,
                exception = ConnectionCanceledException("disconnect() called when in ReconnectingState."),
                logout = true,
            )
        }
        context.u { handler() }
    }

    @Synchronized
    override fun connect4(context: b_2, handler: (CurrentUser?, SendbirdException?) -> Unit) {
        StateLogger.connect5(this, context, handler)
        // The handler is queued and the count reset. Because scheduleReconnect cancels the old
        // timer, a connect during reconnection restarts the schedule at delayFor(0) instead of
        // running a second timer.
        handlers.add(handler)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun create(context: b_2) {
        StateLogger.create(this, context)
        // Schedules the first attempt with the current count, which is 0 for a new instance. It
        // then passes context.n(), the value logged as the reconnect timer delay, to context.j.
        context.v()
        scheduleReconnect(context)
        Logger2.info(LogTag.CONNECTION, "reconnect timer start(delay: ${r_2.h(context.n())})")
        context.j(context.n())
    }

    override fun sessionRefreshed(context: b_2) {
        StateLogger.sessionRefreshed(this, context)
        context.y().reset()
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun webSocketOpened(context: b_2, dnsState: DnsState?) {
        StateLogger.webSocketOpened(this, context, dnsState)
        context.y().setDnsState(dnsState)
    }

    override fun sessionError(context: b_2, exception: SendbirdException) {
        StateLogger.sessionError(this, context, exception)
        onConnectionFailed(context, exception, ReconnectCause.Silent)
    }

    override fun networkDisconnected(context: b_2) {
        StateLogger.networkDisconnected(this, context)
    }

    override fun commandReceived(context: b_2, command: LogiEventCommand) {
        StateLogger.commandReceived(this, context, command)
        context.y().onCommand(command)
        when (command) {
            is LogiEventCommand.LogiKeySuccess -> {
                context.g(LoggedInState(command))
                context.w()
                c_2.a(handlers, context, command.currentUser, null)
            }
            is LogiEventCommand.LogiKeyError -> {
                // A recoverable error calls A, x and z and stays in this state without counting an
                // attempt. Any other error counts as a failure with no stop cause, so it is still
                // retried while under the limit.
                if (ErrorCodes.isRecoverable(command.exception.code)) {
                    context.A()
                    context.x()
                    context.z(command.exception)
                } else {
                    onConnectionFailed(context, command.exception, null)
                }
            }
            else -> { /* do nothing */ }
        }
    }

    override fun enterBackground(context: b_2) {
        StateLogger.enterBackground(this, context)
        Logger2.dev("useCache: ${context.r()}, currentUser: ${context.currentUser}")
        // Clears context.y() and moves to InternalDisconnectedState(null). Handlers are notified
        // with logout false, so notifyHandlers may still pass them the current user.
        context.y().clear()
        context.g(InternalDisconnectedState(null))
        notifyHandlers(
            context = context,
            exception = ConnectionCanceledException("Moved to background when in ReconnectingState."),
            logout = false,
        )
    }

    override fun networkConnected(context: b_2, isActive: Boolean) {
        StateLogger.networkConnected(this, context, isActive)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun webSocketClosed(context: b_2, code: Int) {
        StateLogger.webSocketClosed(this, context, code)
        onConnectionFailed(
            context = context,
            exception = ConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ReconnectingState."),
            stopRetry = null,
        )
    }

    override fun stateTimedOut(context: b_2) {
        StateLogger.stateTimedOut(this, context)
        onConnectionFailed(
            context = context,
            exception = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190),
            stopRetry = null,
        )
    }

    override fun webSocketFailed(
        context: b_2,
        dnsState: DnsState?,
        exception: SendbirdException,
    ) {
        StateLogger.webSocketFailed(this, context, dnsState, exception)

        onConnectionFailed(
            context = context,
            exception = if (dnsState == DnsState.FAILED_AFTER_FALLBACK_DNS) {
                DnsFallbackClosedException("onWebSocketFailedUnexpectedly() called when in ReconnectingState by '$exception'")
            } else {
                ConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ReconnectingState by '$exception'")
            },
            stopRetry = null,
        )
    }

    override fun enterForeground(context: b_2) {
        StateLogger.enterForeground(this, context)
    }

    override fun stateDispatched(context: b_2) {
        StateLogger.stateDispatched(this, context)
    }

    override fun busyReceived(context: b_2, command: LogiCommand) {
        StateLogger.busyReceived(this, context, command)
        // A busy reply fails all pending y() work with the command's exception and moves to
        // InternalDisconnectedState wrapping a DelayedRetryState built from the same command.
        // Handlers are not notified here.
        val exception = command.toException()
        context.y().failAll(exception)
        context.g(InternalDisconnectedState(DelayedRetryState(command)))
    }

    override fun destroy(context: b_2) {
        StateLogger.destroy(this, context)
        retryTimer?.cancel()
        context.x()
    }

    @Synchronized
    override fun reconnect2(context: b_2, fromPublic: Boolean) {
        StateLogger.reconnect3(this, context, fromPublic)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun toString(): String = "$stateName(lazyCallAllowed=$lazyCallAllowed,isDelayed=$isDelayed)"

    private fun notifyHandlers(context: b_2, exception: SendbirdException, logout: Boolean) {
        Logger2.dev("useCache: ${context.r()}, currentUser: ${context.currentUser}, exception: $exception, logout: $logout")
        // Handlers get the current user only when context.r() is true, the code is not retryable
        // and this is not a logout. Otherwise they get null with the exception, so a logout always
        // yields null.
        if (context.r() && !ErrorCodes.isRetryable(exception.code) && !logout) {
            c_2.a(handlers, context, context.currentUser, exception)
        } else {
            c_2.a(handlers, context, null, exception)
        }
    }

    @Synchronized
    private fun onConnectionFailed(
        context: b_2,
        exception: SendbirdException,
        stopRetry: ReconnectCause?,
    ) {
        Logger2.dev("onConnectionFailed(stopRetry: $stopRetry")

        // Pending y() work is failed and A and x are called on every failure, before deciding
        // whether to retry.
        context.y().failAll(exception)
        context.A()
        context.x()
        // -1 means there is no limit on retries.
        val maxRetryCount = when (val count = context.l().maxRetries) {
            -1 -> Int.MAX_VALUE
            else -> count
        }
        // The count is incremented before the comparison. With maxRetries 3, the first two
        // failures give 1 and 2, both below 3, so another attempt is scheduled, and the third
        // failure gives 3 and stops. With maxRetries 0 the first failure stops. Any non-null
        // stopRetry stops at once, whatever the count.
        if (++failedAttempts < maxRetryCount && stopRetry == null) {
            // Handlers are called back on every retried failure, not only on the final one.
            notifyHandlers(context, exception, false)
            scheduleReconnect(context)
        } else {
            val logout = stopRetry is ReconnectCause.LogoutCause
            // Only a LogoutCause leads to LogoutState and a logout notification. Silent or an
            // exhausted count leads to InternalDisconnectedState(null), and context.h() runs
            // before the handlers are notified.
            context.g(
                if (stopRetry is ReconnectCause.LogoutCause) LogoutState(stopRetry.reason) else InternalDisconnectedState(null)
            )
            context.h()
            notifyHandlers(context, exception, logout)
        }
    }

    private fun scheduleReconnect(context: b_2) {
        // The delay depends on the attempt count. It is a Float number of milliseconds truncated
        // by toLong, so 1500.9 becomes 1500.
        val delay = context.l().delayFor(failedAttempts)
        Logger2.debug("tryReconnect delay: $delay, isDelayed: $isDelayed")
        retryTimer?.cancel()
        // A new Timer is created each time, and cancelling the previous one drops its queued task,
        // so this instance has at most one ReconnectTask waiting.
        retryTimer = Timer().apply {
            schedule(ReconnectTask(delay, context, this@ReconnectingState), delay.toLong())
        }
    }

    // Why retrying stops: silently, or by logging out with the given reason.
    sealed class ReconnectCause {
        object Silent : ReconnectCause()
        class LogoutCause(val reason: z_2 = z_2.RECONNECTION_FAILED) : ReconnectCause()
    }

    private class ReconnectTask(
        private val delay: Float,
        private val context: b_2,
        private val state: ReconnectingState,
    ) : TimerTask() {
        /**
         * Runs on the Timer's own thread. A SendbirdException from t(), connect or i ends retrying
         * silently through onConnectionFailed, which takes the state's lock.
         */
        override fun run() {
            try {
                Logger2.debug("scheduled tryReconnect after $delay ms")
                val token = context.t().token
                context.y().connect(token, state.isDelayed)
                context.i(state.isDelayed)
            } catch (e: SendbirdException) {
                state.onConnectionFailed(context, e, ReconnectCause.Silent)
            }
        }
    }
}
