/*
 * Handles calls made before any connection attempt, as a single shared object with no fields of
 * its own. Nearly every callback only forwards to ConnectionStateDefaults. connect is the one
 * place in these states that passes ConnectRequest with false. disconnect does not pass
 * PaymentRequest or call the defaults; it only logs and queues the handler through s.
 */
package connection.state

import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.z_2
import command.Command
import command.Event
import logging.Logger
import packet.Packet
import user.User

/**
 * As an object, one instance is shared by every context, so nothing per-connection can be stored
 * here.
 */
internal object InitializedState : ConnectionState {
    override val stateName: String
        get() = ConnectionStateDefaults.getStateName(this)

    override fun onStart(context: b_2) {
        ConnectionStateDefaults.onStart(this, context)
    }

    override fun onCommand(context: b_2, command: Command) {
        ConnectionStateDefaults.onCommand(this, context, command)
    }

    override fun onStop(context: b_2) {
        ConnectionStateDefaults.onStop(this, context)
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
        // The log leaves out the reason, and the reason is otherwise unused in this state.
        Logger.info("[$stateName] disconnect(handler: $handler)")
        context.s { handler() }
    }

    override fun onEvent(context: b_2, event: Event) {
        ConnectionStateDefaults.onEvent(this, context, event)
    }

    override fun onTimerExpired(context: b_2) {
        ConnectionStateDefaults.onTimerExpired(this, context)
    }

    override fun connect(context: b_2, handler: (User?, zg.f_2?) -> Unit) {
        ConnectionStateDefaults.connect(this, context, handler)
        // The false here is the only difference from the ConnectRequest(handler, true) that the
        // other states pass.
        context.f(ConnectRequest(handler, false))
    }

    override fun onAck(context: b_2, ack: zg.f_2) {
        ConnectionStateDefaults.onAck(this, context, ack)
    }

    override fun onClose(context: b_2) {
        ConnectionStateDefaults.onClose(this, context)
    }

    override fun onCancel(context: b_2) {
        ConnectionStateDefaults.onCancel(this, context)
    }

    override fun reconnect(context: b_2, forced: Boolean) {
        // Unlike DisconnectedState, even a forced reconnect does nothing beyond the defaults.
        ConnectionStateDefaults.reconnect(this, context, forced)
    }

    /**
     * A fixed string, since the object has no fields to print.
     */
    override fun toString() = "InitializedState"
}
