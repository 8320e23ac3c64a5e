/*
 * Handles connection calls after a disconnection, deferring most callbacks to
 * ConnectionStateDefaults. onStart also calls the context's z(), as InternalDisconnectedState
 * does. connect always passes ConnectRequest(handler, true), and disconnect passes PaymentRequest
 * and then queues its handler through s without the defaults. The isDelayed flag matters only to a
 * forced reconnect, where it becomes the second PaymentHandler argument.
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
 * isDelayed defaults to false and is read only in reconnect.
 */
internal class DisconnectedState(private val isDelayed: Boolean = false) : ConnectionState {
    override val stateName: String
        get() = ConnectionStateDefaults.getStateName(this)

    override fun onStart(context: b_2) {
        ConnectionStateDefaults.onStart(this, context)
        // z() runs only after the defaults have handled onStart.
        context.z()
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
        Logger.info("[$stateName] disconnect(reason: $reason, handler: $handler)")
        // The handler is queued through s after PaymentRequest has been passed, not called
        // directly.
        context.f(PaymentRequest(reason))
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
        // The true flag matches DelayedConnectState and InternalDisconnectedState; only
        // InitializedState passes false.
        context.f(ConnectRequest(handler, true))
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
        ConnectionStateDefaults.reconnect(this, context, forced)
        // A non-forced reconnect does nothing beyond the defaults. For example,
        // DisconnectedState(true).reconnect(ctx, true) passes PaymentHandler(true, true), and
        // DisconnectedState().reconnect(ctx, true) passes PaymentHandler(true, false).
        if (forced) {
            context.f(PaymentHandler(true, isDelayed))
        }
    }
}
