/*
 * Declares the events a connection state reacts to. These range from public calls such as connect,
 * disconnect and reconnect to socket, network, session, app lifecycle and command events. Every
 * method receives the shared b_2 context. A state acts through that context and moves to another
 * state by passing the next one to context.g, as LogoutState and ReconnectingState do.
 */
package connection.state

import app.connection.DnsState
import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.z_2
import command.LogiCommand
import command.LogiEventCommand
import exception.SendbirdException
import user.CurrentUser

/**
 * Interface that defines a state of the connection.
 */
internal interface ConnectionState {
    /**
     * The states in these files return their class's simple name through StateLogger.stateName,
     * and the same name prefixes their log lines.
     */
    val stateName: String

    fun disconnect2(context: b_2, logoutReason: z_2, handler: () -> Unit)
    fun connect4(context: b_2, handler: (CurrentUser?, SendbirdException?) -> Unit)
    fun create(context: b_2)
    fun sessionRefreshed(context: b_2)
    fun webSocketOpened(context: b_2, dnsState: DnsState?)
    fun sessionError(context: b_2, exception: SendbirdException)
    fun networkDisconnected(context: b_2)
    fun commandReceived(context: b_2, command: LogiEventCommand)
    fun enterBackground(context: b_2)
    fun networkConnected(context: b_2, isActive: Boolean)
    fun webSocketClosed(context: b_2, code: Int)
    fun stateTimedOut(context: b_2)
    fun webSocketFailed(context: b_2, dnsState: DnsState?, exception: SendbirdException)
    fun enterForeground(context: b_2)
    fun stateDispatched(context: b_2)
    fun busyReceived(context: b_2, command: LogiCommand)
    fun destroy(context: b_2)
    fun reconnect2(context: b_2, fromPublic: Boolean)
}
