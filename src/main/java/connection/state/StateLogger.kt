/*
 * Writes one verbose log line per state event through Logger2, prefixed with the state's name in
 * brackets. LogoutState and ReconnectingState call these methods first in nearly every event
 * handler. Every method takes the state and the context, but builds its message only from the
 * state name and some of the event's arguments. No method here changes state or calls the context.
 */
package connection.state

import app.connection.DnsState
import com.sendbird.android.auth.network.connection.b_2
import command.LogiCommand
import command.LogiEventCommand
import exception.SendbirdException
import user.CurrentUser
import logging2.Logger2

internal object StateLogger {
    fun commandReceived(state: ConnectionState, context: b_2, command: LogiEventCommand) {
        // The log text uses names that differ from the methods, such as onLogiReceived for
        // commandReceived and onWebSocketClosedUnexpectedly for webSocketClosed, so search logs by
        // these strings.
        Logger2.verbose("[${state.stateName}] onLogiReceived(): $command")
    }

    fun create(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onCreate()")
    }

    fun enterBackground(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onEnterBackground()")
    }

    fun networkConnected(state: ConnectionState, context: b_2, isActive: Boolean) {
        Logger2.verbose("[${state.stateName}] onNetworkConnected(isActive: $isActive)")
    }

    fun networkDisconnected(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onNetworkDisconnected()")
    }

    fun sessionError(state: ConnectionState, context: b_2, exception: SendbirdException) {
        Logger2.verbose("[${state.stateName}] onSessionError(e: $exception)")
    }

    fun sessionRefreshed(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onSessionRefreshed()")
    }

    fun stateDispatched(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onStateDispatched()")
    }

    fun stateTimedOut(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onStateTimedOut()")
    }

    fun webSocketClosed(state: ConnectionState, context: b_2, code: Int) {
        Logger2.verbose("[${state.stateName}] onWebSocketClosedUnexpectedly(code: $code)")
    }

    fun webSocketFailed(
        state: ConnectionState,
        context: b_2,
        dnsState: DnsState?,
        exception: SendbirdException,
    ) {
        // The DNS state is logged under the label dnsLookUpResult, together with the exception.
        Logger2.verbose("[${state.stateName}] onWebSocketFailedUnexpectedly(dnsLookUpResult: $dnsState, e: $exception)")
    }

    fun webSocketOpened(state: ConnectionState, context: b_2, dnsState: DnsState?) {
        Logger2.verbose("[${state.stateName}] onWebSocketOpened()")
    }

    fun connect5(
        state: ConnectionState,
        context: b_2,
        handler: (CurrentUser?, SendbirdException?) -> Unit,
    ) {
        // Logs only the state name and connect(), not the handler.
        Logger2.verbose("[${state.stateName}] connect()")
    }

    fun enterForeground(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onEnterForeground()")
    }

    fun busyReceived(state: ConnectionState, context: b_2, command: LogiCommand) {
        Logger2.verbose("[${state.stateName}] onBusyReceived(): $command")
    }

    fun destroy(state: ConnectionState, context: b_2) {
        Logger2.verbose("[${state.stateName}] onDestroy()")
    }

    fun reconnect3(state: ConnectionState, context: b_2, fromPublic: Boolean) {
        // The fromPublic flag is the only argument included in the message.
        Logger2.verbose("[${state.stateName}] reconnect(fromPublic: $fromPublic)")
    }

    /**
     * Uses the runtime class's simple name, so a ReconnectingState logs as [ReconnectingState],
     * and each state's stateName getter returns this same string.
     */
    fun stateName(state: ConnectionState): String = state.javaClass.simpleName
}
