/*
 * Handles connection events for a state that mostly defers to the ConnectionState defaults and
 * adds its own steps only in disconnect, connect, create and reconnect. disconnect passes a
 * LogoutState to context.g, then queues the caller's handler through context.u. connect passes a
 * ConnectingState, and a forced reconnect passes a ReconnectingState. The autoReconnect flag,
 * false by default, is read only when building that ReconnectingState.
 */
package connection.state

import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.b_2
import dg.Command
import dg.LogiEventCommand
import jg.CurrentUser
import exception.SendbirdException
import logging2.Logger
import app.connection.DnsState

/**
 * autoReconnect affects nothing except the lazyConnect argument of the ReconnectingState built in
 * reconnect.
 */
class AutoReconnectState(private val autoReconnect: Boolean = false) : ConnectionState {
    override fun disconnect(context: b_2, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.verbose("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        // The LogoutState is built from logoutReason and handed to g before the handler is queued,
        // so the handler runs only after that call has returned.
        context.g(LogoutState(logoutReason))
        context.u { handler.invoke() }
    }

    override fun connect(

        context: b_2,
        handler: (CurrentUser?, SendbirdException?) -> Unit
    ) {
        // The inherited connect steps run first, before the ConnectingState wrapping the same
        // handler is created.
        super.connect(context, handler)
        // connect() always uses allowReconnecting = true here, whatever autoReconnect holds.
        context.g(ConnectingState(handler, allowReconnecting = true))
    }

    override fun create(context: b_2) {
        super.create(context)
        // After the inherited create steps, context.A() is called with no arguments; no timer or
        // delay is set up here.
        context.A()
    }

    override fun sessionRefreshed(context: b_2) {
        super.sessionRefreshed(context)
    }

    override fun webSocketOpened(context: b_2, dnsStatus: DnsState) {
        super.webSocketOpened(context, dnsStatus)
    }

    override fun sessionError(context: b_2, e: SendbirdException) {
        super.sessionError(context, e)
    }

    override fun networkDisconnected(context: b_2) {
        super.networkDisconnected(context)
    }

    override fun commandReceived(context: b_2, cmd: LogiEventCommand) {
        super.commandReceived(context, cmd)
    }

    override fun enterBackground(context: b_2) {
        super.enterBackground(context)
    }

    override fun networkConnected(context: b_2, hasNetwork: Boolean) {
        super.networkConnected(context, hasNetwork)
    }

    override fun webSocketClosed(context: b_2, code: Int) {
        super.webSocketClosed(context, code)
    }

    override fun stateTimedOut(context: b_2) {
        super.stateTimedOut(context)
    }

    override fun webSocketFailed(context: b_2, dnsStatus: DnsState, e: SendbirdException) {
        super.webSocketFailed(context, dnsStatus, e)
    }

    override fun enterForeground(context: b_2) {
        super.enterForeground(context)
    }

    override fun stateDispatched(context: b_2) {
        super.stateDispatched(context)
    }

    override fun busyReceived(context: b_2, cmd: Command) {
        super.busyReceived(context, cmd)
    }

    override fun destroy(context: b_2) {
        super.destroy(context)
    }

    override fun reconnect(context: b_2, force: Boolean) {
        super.reconnect(context, force)
        // With force false, only super.reconnect runs and no new state is passed on.
        if (force) {
            // fromLost is always true here; with the default autoReconnect = false this yields
            // lazyConnect = false.
            context.g(ReconnectingState(fromLost = true, lazyConnect = autoReconnect))
        }
    }
}
