/*
 * Implements the state held after a logout, in which nearly every event is only logged, so socket,
 * network, session and command events change nothing. The real work is in stateDispatched, which
 * calls context.q() and then passes InitializedState.instance to context.g, leaving this state.
 * create only calls context.A(). Because this is a data class, two LogoutState values with the
 * same reason compare equal.
 */
package connection.state

import app.connection.DnsState
import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.z_2
import command.LogiCommand
import command.LogiEventCommand
import exception.SendbirdException
import user.CurrentUser
import logging2.Logger2

/**
 * State entered after a logout; once dispatched it resets the session and moves to [InitializedState].
 *
 * @property reason the reason of the logout.
 */
internal data class LogoutState(val reason: z_2) : ConnectionState {
    override val stateName: String
        get() = StateLogger.stateName(this)

    /**
     * Disconnecting again makes no state change. The call is logged and the handler is passed to
     * context.u, so a caller waiting on disconnect still has its callback handed on.
     */
    override fun disconnect2(context: b_2, logoutReason: z_2, handler: () -> Unit) {
        Logger2.verbose("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.u { handler() }
    }

    /**
     * The connect handler is neither stored nor called here, so a connect request made in this
     * state gets no callback from this class.
     */
    override fun connect4(context: b_2, handler: (CurrentUser?, SendbirdException?) -> Unit) {
        StateLogger.connect5(this, context, handler)
    }

    override fun create(context: b_2) {
        StateLogger.create(this, context)
        context.A()
    }

    override fun sessionRefreshed(context: b_2) {
        StateLogger.sessionRefreshed(this, context)
    }

    override fun webSocketOpened(context: b_2, dnsState: DnsState?) {
        StateLogger.webSocketOpened(this, context, dnsState)
    }

    override fun sessionError(context: b_2, exception: SendbirdException) {
        StateLogger.sessionError(this, context, exception)
    }

    override fun networkDisconnected(context: b_2) {
        StateLogger.networkDisconnected(this, context)
    }

    override fun commandReceived(context: b_2, command: LogiEventCommand) {
        StateLogger.commandReceived(this, context, command)
    }

    override fun enterBackground(context: b_2) {
        StateLogger.enterBackground(this, context)
    }

    override fun networkConnected(context: b_2, isActive: Boolean) {
        StateLogger.networkConnected(this, context, isActive)
    }

    override fun webSocketClosed(context: b_2, code: Int) {
        StateLogger.webSocketClosed(this, context, code)
    }

    override fun stateTimedOut(context: b_2) {
        StateLogger.stateTimedOut(this, context)
    }

    override fun webSocketFailed(
        context: b_2,
        dnsState: DnsState?,
        exception: SendbirdException,
    ) {
        StateLogger.webSocketFailed(this, context, dnsState, exception)
    }

    override fun enterForeground(context: b_2) {
        StateLogger.enterForeground(this, context)
    }

    override fun stateDispatched(context: b_2) {
        StateLogger.stateDispatched(this, context)
        // context.q() is called before context.g, so it runs while this state is still the current
        // one.
        context.q()
        context.g(InitializedState.instance)
    }

    override fun busyReceived(context: b_2, command: LogiCommand) {
        StateLogger.busyReceived(this, context, command)
    }

    override fun destroy(context: b_2) {
        StateLogger.destroy(this, context)
    }

    override fun reconnect2(context: b_2, fromPublic: Boolean) {
        StateLogger.reconnect3(this, context, fromPublic)
    }
}
