/*
 * Handles a disconnection that may later be undone. A network change with connected and m() both
 * true, or an expired timer, either resumes the delay through a fresh DelayedConnectState built
 * from the stored command or passes PaymentHandler. The first PaymentHandler argument is false on
 * a network change and true on timer expiry; the second records whether delayed data was present.
 * onClose passes the optional bypass state to f, and onStop calls y().a().
 */
package connection.state

import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.z_2
import command.Command
import command.Event
import delayed.DelayedConnectionData
import logging.Logger
import packet.Packet
import user.User

/**
 * bypass is handed to f only in onClose, and delayedConnection is read only in onNetworkChange and
 * onTimerExpired.
 */
internal class InternalDisconnectedState(
    private val bypass: ConnectionState?,
    private val delayedConnection: DelayedConnectionData? = null
) : ConnectionState {
    override val stateName: String
        get() = ConnectionStateDefaults.getStateName(this)

    override fun onStart(context: b_2) {
        ConnectionStateDefaults.onStart(this, context)
        context.z()
    }

    /**
     * Only command() is reused; the new DelayedConnectState builds its own DelayedConnectionData,
     * so the stored timestamp is not carried over.
     */
    private fun resumeDelayed(context: b_2, forceConnect: DelayedConnectionData) {
        context.f(DelayedConnectState(forceConnect.command()))
    }

    override fun onCommand(context: b_2, command: Command) {
        ConnectionStateDefaults.onCommand(this, context, command)
    }

    override fun onStop(context: b_2) {
        ConnectionStateDefaults.onStop(this, context)
        context.y().a()
    }

    override fun onSuspend(context: b_2) {
        ConnectionStateDefaults.onSuspend(this, context)
    }

    override fun onPacket(context: b_2, packet: Packet) {
        ConnectionStateDefaults.onPacket(this, context, packet)
    }

    override fun onShutdown(context: b_2) {
        ConnectionStateDefaults.onShutdown(this, context)
    }

    override fun onNetworkChange(context: b_2, connected: Boolean) {
        ConnectionStateDefaults.onNetworkChange(this, context, connected)
        // Both connected and m() must be true; otherwise nothing beyond the defaults happens.
        if (connected && context.m()) {
            Logger.e("delayedData: $delayedConnection, expired: ${delayedConnection?.isExpired()}")
            // resumeDelayed returns Unit, so the elvis branch runs only when the data is null or
            // expired. For example, expired data gives PaymentHandler(false, true), and no data
            // gives PaymentHandler(false, false).
            delayedConnection?.takeIf { !it.isExpired() }?.let { resumeDelayed(context, it) }
                ?: context.f(PaymentHandler(false, delayedConnection != null))
        }
    }

    override fun onErrorCode(context: b_2, code: Int) {
        ConnectionStateDefaults.onErrorCode(this, context, code)
    }

    override fun onTimeout(context: b_2) {
        ConnectionStateDefaults.onTimeout(this, context)
    }

    override fun onRequest(context: b_2, request: Packet, data: zg.f_2) {
        ConnectionStateDefaults.onRequest(this, context, request, data)
    }

    override fun disconnect(context: b_2, reason: z_2, handler: () -> Unit) {
        Logger.info("[$stateName] disconnect(reason: $reason, handler: $handler)")
        context.f(PaymentRequest(reason))
        context.s { handler() }
    }

    override fun onEvent(context: b_2, event: Event) {
        ConnectionStateDefaults.onEvent(this, context, event)
    }

    override fun onTimerExpired(context: b_2) {
        ConnectionStateDefaults.onTimerExpired(this, context)
        Logger.e("delayedData: $delayedConnection, expired: ${delayedConnection?.isExpired()}")
        // This follows the same choice as onNetworkChange, except that the first PaymentHandler
        // argument is true.
        delayedConnection?.takeIf { !it.isExpired() }?.let { resumeDelayed(context, it) }
            ?: context.f(PaymentHandler(true, delayedConnection != null))
    }

    override fun connect(context: b_2, handler: (User?, zg.f_2?) -> Unit) {
        ConnectionStateDefaults.connect(this, context, handler)
        context.f(ConnectRequest(handler, true))
    }

    override fun onAck(context: b_2, ack: zg.f_2) {
        ConnectionStateDefaults.onAck(this, context, ack)
    }

    override fun onClose(context: b_2) {
        ConnectionStateDefaults.onClose(this, context)
        // With a null bypass, onClose does nothing beyond the defaults.
        bypass?.let {
            Logger.e("Bypassing InternalDisconnectedState to $it")
            context.f(it)
        }
    }

    override fun onCancel(context: b_2) {
        ConnectionStateDefaults.onCancel(this, context)
    }

    override fun reconnect(context: b_2, forced: Boolean) {
        ConnectionStateDefaults.reconnect(this, context, forced)
        // forced is ignored here, and any reconnect passes the one-argument PaymentHandler(true).
        context.f(PaymentHandler(true))
    }

    /**
     * delayedConnection is left out of the string, though both branch methods log it separately.
     */
    override fun toString() = "InternalDisconnectedState(bypass=$bypass)"
}
