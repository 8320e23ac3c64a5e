/*
 * Holds a connection attempt that must wait before it is retried. On start it builds a k_2 from
 * the retry delay, and when that callback runs it passes PaymentHandler(true, true) to the
 * context's f. If connect or reconnect arrives while the held timer's d() is false, the delay is
 * recomputed with nextRetryAfter and the timer is rebuilt; connect also reports an error to its
 * handler through s. Suspend and shutdown pass an InternalDisconnectedState carrying a snapshot of
 * delayedData, which that state can later use to resume through a fresh DelayedConnectState.
 */
package connection.state

import com.sendbird.android.auth.internal.utils.k_2
import com.sendbird.android.auth.internal.utils.r_2
import com.sendbird.android.auth.internal.utils.v_2
import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.z_2
import command.Command
import command.Event
import delayed.DelayedConnectionData
import logging.Logger
import packet.Packet
import user.User

internal class DelayedConnectState(command: Command) : ConnectionState {
    /**
     * Null until the first startTimer call; connect and reconnect treat a null timer the same as
     * one whose d() is true.
     */
    private var timer: k_2? = null

    /**
     * Built once per instance with the wall-clock time of construction, so every rebuilt timer in
     * this instance shares the same captured command.
     */
    private val delayedData = DelayedConnectionData(System.currentTimeMillis(), command)

    /**
     * h() runs on the old timer before the field is overwritten, so only the newest k_2 is kept
     * and the previous one is not dropped without that call.
     */
    private fun replaceTimer(timer: k_2) {
        this.timer?.h()
        this.timer = timer
    }

    /**
     * The callback captures this context, so expiry goes back to the same context that started the
     * timer; j then receives r_2.i of the same delay.
     */
    private fun startTimer(context: b_2, retryAfter: Long) {
        Logger.e("startTimer: ${r_2.h(retryAfter)}. current timerExpired=${timer?.d()}")
        replaceTimer(
            k_2(retryAfter, {
                context.f(PaymentHandler(true, true))
            }, null)
        )
        context.j(r_2.i(retryAfter))
    }

    override val stateName: String
        get() = ConnectionStateDefaults.getStateName(this)

    override fun onStart(context: b_2) {
        ConnectionStateDefaults.onStart(this, context)
        // Defaults run first; the first delay comes from retryAfter() through v_2.b(...).j(),
        // while later restarts use nextRetryAfter() directly.
        startTimer(context, v_2.b(delayedData.retryAfter()).j())
    }

    override fun onCommand(context: b_2, command: Command) {
        ConnectionStateDefaults.onCommand(this, context, command)
    }

    override fun onStop(context: b_2) {
        ConnectionStateDefaults.onStop(this, context)
    }

    override fun onSuspend(context: b_2) {
        ConnectionStateDefaults.onSuspend(this, context)
        // The snapshot lets InternalDisconnectedState resume the delay later, as long as
        // isExpired() is false at that point.
        context.f(InternalDisconnectedState(bypass = null, delayedConnection = delayedData.snapshot()))
    }

    override fun onPacket(context: b_2, packet: Packet) {
        ConnectionStateDefaults.onPacket(this, context, packet)
    }

    override fun onShutdown(context: b_2) {
        ConnectionStateDefaults.onShutdown(this, context)
        // y().b() runs before the hand-off, unlike onSuspend, which skips it.
        context.y().b()
        context.f(InternalDisconnectedState(bypass = null, delayedConnection = delayedData.snapshot()))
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
        // Unlike most callbacks here, disconnect does not call the defaults; it passes
        // PaymentRequest first and only then queues the handler through s.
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
        // A timer counts as pending only if it exists and d() returns false; otherwise connect
        // goes straight to ConnectRequest.
        val timer = timer?.takeIf { !it.d() }
        if (timer != null) {
            // The new delay feeds both the error sent to the caller and the restarted timer, so
            // the reported wait matches the rearmed one.
            val retryAfter = delayedData.nextRetryAfter()
            val error = delayedData.createError(retryAfter)
            Logger.debug("[$stateName] connect() called before delay timer expired. newRetryAfter: ${r_2.h(retryAfter)}")
            startTimer(context, retryAfter)
            // The handler receives the current user together with the error, and it runs through s
            // rather than inline.
            context.s { handler(context.currentUser, error) }
        } else {
            context.f(ConnectRequest(handler, true))
        }
    }

    override fun onAck(context: b_2, ack: zg.f_2) {
        ConnectionStateDefaults.onAck(this, context, ack)
    }

    override fun onClose(context: b_2) {
        ConnectionStateDefaults.onClose(this, context)
    }

    override fun onCancel(context: b_2) {
        ConnectionStateDefaults.onCancel(this, context)
        // The field keeps the cancelled timer, so later connect and reconnect calls depend on what
        // its d() reports afterwards.
        timer?.h()
    }

    override fun reconnect(context: b_2, forced: Boolean) {
        ConnectionStateDefaults.reconnect(this, context, forced)
        val timer = timer?.takeIf { !it.d() }
        // Unlike connect, no caller is told about the restarted delay; the else branch passes the
        // same PaymentHandler(true, true) the timer callback uses.
        if (timer != null) {
            val retryAfter = delayedData.nextRetryAfter()
            Logger.debug("[$stateName] reconnect() called before delay timer expired. newRetryAfter: ${r_2.h(retryAfter)}")
            startTimer(context, retryAfter)
        } else {
            context.f(PaymentHandler(true, true))
        }
    }

    override fun toString() = "$stateName(delayedData=$delayedData)"
}
