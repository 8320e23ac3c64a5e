/*
 * Stores stats in a StatRepository and sends them in batches through onStatFlushed, with the work
 * scheduled on sendWorker. trySendStats checks the repository, claims the flushing flag and
 * schedules sendStatsInWorker after a given or random delay. That loop then sends batches, reports
 * each outcome to the repository and callbacks, and releases the flag. destroy shuts the worker
 * down and then clears the stats.
 */
package stats

import androidx.annotation.AnyThread
import com.google.gson.m_2
import com.sendbird.android.auth.internal.utils.g_2
import com.sendbird.android.auth.internal.utils.n_2
import com.sendbird.android.auth.internal.utils.u_2
import com.sendbird.android.auth.stat.b_2
import com.sendbird.android.auth.stat.t_2
import com.sendbird.android.auth.stat.v_2
import com.sendbird.android.auth.stat.w_2
import com.sendbird.android.auth.stat.y_2
import exception.SendbirdException
import logging2.Logger2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal open class StatCollector(
    private val statConfigType: w_2,
    override val repository: StatRepository,
    private val onStatFlushed: (List<b_2>) -> u_2<m_2>,
    private val retryOnFailure: Boolean = false
) : ChannelEvent {

    /**
     * Checked on every enqueueStat call; while n_2.b(sendWorker) returns false, new stats are
     * refused before they reach the repository.
     */
    private val isCollectionDisabled: Boolean
        get() = !n_2.b(sendWorker)

    private val sendWorker = g_2.e.a("sc-sw")
    /**
     * Claimed in trySendStats and released in the worker's finally block. A second trySendStats
     * call made while a flush is pending or running therefore schedules nothing.
     */
    private val flushing = AtomicBoolean(false)

    // Callback function when stats are sent and after sending them
    internal open var sentStatsCallback: ((List<b_2>) -> Unit)? = null
    /**
     * Invoked once per sent batch, after the repository is updated, with the same value passed to
     * updateSentStats.
     */
    internal open var flushResultCallback: ((SendbirdException?) -> Unit)? = null

    /**
     * Each pass fetches up to statConfig.b() stats and stops if fewer than statConfig.a() come
     * back. For example, with a() = 10 and 7 stats returned, nothing is sent. A full batch goes
     * through onStatFlushed, and another pass follows only when retryOnFailure is true and the
     * result is a u_2.b_2.
     */
    private fun sendStatsInWorker(
        allowedStatTypes: Set<y_2>,
        statConfig: v_2
    ) {
        try {
            repository.setAllowedStatTypes(allowedStatTypes)
            val threshold = statConfig.a()
            while (true) {
                val statSnapshots = repository.fetchStats(statConfig.b())
                Logger2.dev("sendStats($statConfigType) in worker. stats: ${statSnapshots.size}")
                // The isEmpty test still ends the loop when the threshold is zero or less, because
                // then the size test alone would let an empty batch through.
                if (statSnapshots.isEmpty() || statSnapshots.size < threshold) {
                    Logger2.dev("sendStats($statConfigType) in worker. no more sendable stats.")
                    break
                }
                sentStatsCallback?.invoke(statSnapshots)
                val result = onStatFlushed(statSnapshots)
                repository.updateSentStats(statSnapshots, result.a())
                val sendSuccess = result is u_2.b_2
                flushResultCallback?.invoke(result.a())

                // Send the next batch only if sending succeeded and retryOnFailure is true
                if (sendSuccess && retryOnFailure) {
                    continue
                }

                // Break in any case
                break
            }
        } catch (e: Throwable) {
            // Failures from the repository, the callbacks or onStatFlushed end the run here and
            // are only logged.
            Logger2.dev(e)
        } finally {
            // Released on every exit path. If the flag stayed set, no later trySendStats could
            // schedule a flush.
            flushing.set(false)
        }
    }

    override fun setAllowedStatTypes(allowedStatTypes: Set<y_2>) {
        repository.setAllowedStatTypes(allowedStatTypes)
    }

    override fun onStatStatusChanged(state: t_2.d_2, statConfig: v_2) {
        Logger2.dev(">> StatCollectorContractImpl::onStatStatusChanged($statConfigType) stats: $state")
        when (state) {
            t_2.d_2.DISABLED -> sendWorker.f(true)
            else -> {}
        }
        repository.onStatusChanged(state, statConfig)
    }

    override fun enqueueStat(state: t_2.d_2, stat: b_2): Boolean {
        return if (isCollectionDisabled) {
            false
        } else {
            repository.addStat(state, stat)
        }
    }

    @AnyThread
    @Synchronized
    override fun trySendStats(
        statConfig: v_2,
        allowedStatTypes: Set<y_2>,
        force: Boolean,
        delayMs: Long?
    ) {
        Logger2.dev(">> StatCollectorContractImpl::trySendStats($statConfigType).")

        val isSendable = repository.isSendable(statConfig, force)
        Logger2.dev(
            ">> StatCollectorContractImpl::trySendStats(" +
                    "$statConfigType), " +
                    "isFlushing: ${flushing.get()}, " +
                    "isSendable: $isSendable"
        )
        // Short-circuiting means the flag is claimed only when the repository reports the stats
        // sendable.
        if (!isSendable || flushing.getAndSet(true)) return
        // Without an explicit delay, a whole number of seconds from 0 to statConfig.e() is picked
        // and converted to milliseconds. For example, e() = 3 gives 0, 1000, 2000 or 3000.
        val randomDelayMs = delayMs
            ?: ((0L..statConfig.e()).random() * 1000)
        Logger2.dev("sendStats() sendWorker: ${n_2.b(sendWorker)}, randomDelayMs: $randomDelayMs")
        n_2.d(
            sendWorker,
            { sendStatsInWorker(allowedStatTypes, statConfig) },
            randomDelayMs,
            TimeUnit.MILLISECONDS
        )
    }

    override fun destroy() {
        Logger2.dev("destroy($statConfigType)")
        sendWorker.shutdownNow()
        clearStats()
    }

    /**
     * Open, so subclasses can change what destroy clears; this version only calls
     * repository.clear().
     */
    open fun clearStats() {
        repository.clear()
    }
}
