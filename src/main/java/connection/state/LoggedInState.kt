/*
 * Reacts to connection events once login has succeeded, holding the LogiKeySuccess command it is
 * built with. create passes that command to m and then calls f, and connect4 answers new callers
 * at once through u with the current user and no error. Most exits first record a code and reason
 * through y().recordReason, while sessionError clears the session instead and an unforced
 * reconnect2 records nothing. Socket closes, socket failures and reconnect2 hand g a
 * ReconnectingState inside InternalDisconnectedState, busy replies a DelayedRetryState, and
 * network loss, backgrounding and session errors null.
 */
package connection.state

import app.connection.DnsState
import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.z_2
import command.LogiCommand
import command.LogiEventCommand
import exception.PongTimeoutException
import exception.SendbirdException
import logging2.Logger2
import user.CurrentUser

internal class LoggedInState(
    val logiEventCommand: LogiEventCommand.LogiKeySuccess
) : ConnectionState {

    override val stateName: String
        get() = StateLogger.getStateName(this)

    override fun disconnect2(context: b_2, logoutReason: z_2, handler: () -> Unit) {
        Logger2.dev("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        // Code 0 with explicit_disconnect is recorded before g gets LogoutState with the caller's
        // logoutReason, which ConnectingState replaces with NORMAL.
        context.y().recordReason(
            code = 0,
            reason = "explicit_disconnect"
        )
        context.g(LogoutState(logoutReason))
        context.u { handler() }
    }

    override fun connect4(
        context: b_2,
        handler: (CurrentUser?, SendbirdException?) -> Unit
    ) {
        StateLogger.connect(this, context, handler)
        // No new attempt is started: the callback gets context.currentUser and a null error, run
        // through u.
        context.u { handler(context.currentUser, null) }
    }

    override fun create(context: b_2) {
        StateLogger.create(this, context)

        // m receives the login command before f is called; enterForeground repeats only the f
        // call.
        context.m(logiEventCommand)
        context.f()
    }

    override fun sessionRefreshed(context: b_2) {
        StateLogger.sessionRefreshed(this, context)

        context.y().reset()
    }

    override fun webSocketOpened(context: b_2, dnsState: DnsState?) {
        StateLogger.webSocketOpened(this, context, dnsState)
    }

    override fun sessionError(context: b_2, e: SendbirdException) {
        StateLogger.sessionError(this, context, e)

        // The session is cleared and the next state wraps null, with no reason recorded and no
        // ReconnectingState built.
        context.y().clearSession()

        context.g(InternalDisconnectedState(null))
    }

    override fun networkDisconnected(context: b_2) {
        StateLogger.networkDisconnected(this, context)

        // Shares code 800120 with a pong timeout in webSocketFailed, but here the next state wraps
        // null instead of a ReconnectingState.
        context.y().recordReason(
            code = 800120,
            reason = "network_closed"
        )

        context.g(InternalDisconnectedState(null))
    }

    override fun commandReceived(context: b_2, command: LogiEventCommand) {
        StateLogger.commandReceived(this, context, command)
    }

    override fun enterBackground(context: b_2) {
        StateLogger.enterBackground(this, context)

        context.y().recordReason(
            code = 800200,
            reason = "background"
        )

        context.g(InternalDisconnectedState(null))
    }

    override fun networkConnected(context: b_2, immediateRetry: Boolean) {
        StateLogger.networkConnected(this, context, immediateRetry)
    }

    override fun webSocketClosed(context: b_2, code: Int) {
        StateLogger.webSocketClosed(this, context, code)

        // The reason is the close code as text under the fixed code 800200, the same code
        // backgrounding uses; e.g. a close code of 1006 is recorded as "1006".
        context.y().recordReason(
            code = 800200,
            reason = code.toString()
        )

        // Built with false, whereas reconnect2 builds ReconnectingState(true).
        context.g(InternalDisconnectedState(ReconnectingState(false)))
    }

    override fun stateTimedOut(context: b_2) {
        StateLogger.stateTimedOut(this, context)
    }

    override fun webSocketFailed(
        context: b_2,
        dnsState: DnsState?,
        e: SendbirdException
    ) {
        StateLogger.webSocketFailed(this, context, dnsState, e)

        // A pong timeout is recorded under 800120 with ping_pong_timedout; both branches reach the
        // same next state.
        if (e is PongTimeoutException) {
            context.y().recordReason(
                code = 800120,
                reason = "ping_pong_timedout"
            )
        } else {
            // Prefers the cause's message, then the exception's own, then the fixed text; e.g. a
            // failure with no cause and no message records socket_connection_failed.
            val detailedError = e.cause?.message ?: e.message ?: "socket_connection_failed"
            context.y().recordReason(
                code = 800210,
                reason = detailedError
            )
        }

        context.g(InternalDisconnectedState(ReconnectingState(false)))
    }

    override fun enterForeground(context: b_2) {
        StateLogger.enterForeground(this, context)

        context.f()
    }

    override fun stateDispatched(context: b_2) {
        StateLogger.stateDispatched(this, context)
    }

    override fun busyReceived(context: b_2, command: LogiCommand) {
        StateLogger.busyReceived(this, context, command)

        // The command's own code and message are recorded, then g gets the same DelayedRetryState
        // wrapping that ConnectingState uses for a busy reply.
        context.y().recordReason(
            code = command.code,
            reason = command.message
        )

        context.g(InternalDisconnectedState(DelayedRetryState(command)))
    }

    override fun destroy(context: b_2) {
        StateLogger.destroy(this, context)
    }

    override fun reconnect2(context: b_2, forced: Boolean) {
        StateLogger.reconnect(this, context, forced)

        // Only a forced call records a reason, but the next ReconnectingState is built with
        // lazyCallAllowed = true either way.
        if (forced) {
            context.y().recordReason(
                code = 0,
                reason = "explicit_reconnect"
            )
        }

        context.g(InternalDisconnectedState(ReconnectingState(true)))
    }

    override fun toString(): String {
        return "${stateName}(userId=${logiEventCommand.user.userId})"
    }
}
