/*
 * Holds a retry delay for a given Command and arms a timer whose callback passes a
 * ReconnectingState with lazyConnect = true to context.g. create starts that timer from
 * delayedData.retryAfterSeconds(). A connect or reconnect call that arrives while d() on the timer
 * returns false restarts the timer with delayedData.remainingRetryAfter() instead of moving on.
 * Network loss and backgrounding pass an InternalDisconnectedState carrying delayedData.reset(),
 * and destroy calls h() on the timer.
 */
package connection.state

import com.sendbird.android.auth.internal.utils.k_2
import com.sendbird.android.auth.internal.utils.r_2
import com.sendbird.android.auth.internal.utils.v_2
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.b_2
import dg.Command
import dg.LogiEventCommand
import fg.DelayedData
import jg.CurrentUser
import exception.SendbirdException
import logging2.Logger
import app.connection.DnsState

/**
 * State class to hold retry attempts during the specified [delayedData].
 */
class DelayedRetryState(command: Command) : ConnectionState {
    /**
     * Stays null until startTimer first runs; afterwards it holds only the most recently started
     * timer.
     */
    private var timer: k_2? = null
    /**
     * The construction time in milliseconds is stored with the command, so every later delay
     * computation for this state shares that one starting point.
     */
    private val delayedData = DelayedData(System.currentTimeMillis(), command)

    /**
     * On the first call timer is null, so only the assignment happens; on later calls the old
     * timer's h() runs before it is replaced.
     */
    private fun cancelTimer(newTimer: k_2) {
        timer?.h()
        timer = newTimer
    }

    private fun startTimer(context: b_2, newDelay: Long) {
        Logger.dev("startTimer: ${r_2.h(newDelay)}. current timerExpired=${timer?.d()}")
        // The timer gets newDelay and a callback that builds ReconnectingState(true, lazyConnect =
        // true); the third argument is null.
        cancelTimer(k_2(newDelay, { context.g(ReconnectingState(true, lazyConnect = true)) }, null))
        // context.k is called with r_2.i(newDelay) right after the new timer is stored.
        context.k(r_2.i(newDelay))
    }

    override fun disconnect(context: b_2, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.verbose("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.g(LogoutState(logoutReason))
        context.u { handler.invoke() }
    }

    override fun connect(

        context: b_2,
        handler: (CurrentUser?, SendbirdException?) -> Unit
    ) {
        super.connect(context, handler)

        // This branch runs only when a timer exists and d() is false. Otherwise a ConnectingState
        // with allowReconnecting = true is passed on instead.
        timer?.takeIf { !it.d() }?.let {
            // The remaining delay is computed on each early call, so the timer is restarted with
            // that value rather than the full original delay.
            val newRetryAfter = delayedData.remainingRetryAfter()
            val e = delayedData.exceptionFor(newRetryAfter)
            Logger.debug("[${stateName}] connect() called before delay timer expired. newRetryAfter: ${r_2.h(newRetryAfter)}")
            startTimer(context, newRetryAfter)
            // The handler receives context.currentUser with the exception built for the remaining
            // delay, and the return skips the ConnectingState below.
            context.u { handler.invoke(context.currentUser, e) }
            return
        }
        context.g(ConnectingState(handler, allowReconnecting = true))
    }

    override fun create(context: b_2) {
        super.create(context)
        // The initial delay is retryAfterSeconds() passed through v_2.b(...).j() before it reaches
        // startTimer.
        startTimer(context, v_2.b(delayedData.retryAfterSeconds()).j())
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
        // No timer cancellation happens here; the new state gets a null first argument and the
        // reset delayedData.
        context.g(InternalDisconnectedState(null, delayedData.reset()))
    }

    override fun commandReceived(context: b_2, cmd: LogiEventCommand) {
        super.commandReceived(context, cmd)
    }

    override fun enterBackground(context: b_2) {
        super.enterBackground(context)
        // context.y().b() is called before handing over the InternalDisconnectedState, unlike
        // networkDisconnected.
        context.y().b()
        context.g(InternalDisconnectedState(null, delayedData.reset()))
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
        // Nothing is done if startTimer never ran and timer is still null.
        timer?.h()
    }

    override fun reconnect(context: b_2, force: Boolean) {
        super.reconnect(context, force)
        // This mirrors the early-call check in connect, but there is no handler to notify, so it
        // only restarts the timer.
        timer?.takeIf { !it.d() }?.let {
            val newRetryAfter = delayedData.remainingRetryAfter()
            Logger.debug("[${stateName}] reconnect() called before delay timer expired. newRetryAfter: ${r_2.h(newRetryAfter)}")
            startTimer(context, newRetryAfter)
            return
        }
        // Reached when no timer exists or d() returns true.
        context.g(ReconnectingState(fromLost = true, lazyConnect = true))
    }

    /**
     * The state name is followed by delayedData's own string form.
     */
    override fun toString() = "$stateName(delayedData=$delayedData)"
}
