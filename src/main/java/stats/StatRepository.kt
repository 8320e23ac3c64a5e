/*
 * Declares the storage StatCollector drives. Stats are added per state, fetched in limited
 * batches, updated after each send with a nullable error, and cleared. onStatusChanged and release
 * are marked as worker-thread calls.
 */
package stats

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.stat.b_2
import com.sendbird.android.auth.stat.t_2
import com.sendbird.android.auth.stat.v_2
import com.sendbird.android.auth.stat.y_2
import exception.SendbirdException

internal interface StatRepository {
    fun setAllowedStatTypes(allowedStatTypes: Set<y_2>)

    @WorkerThread
    fun onStatusChanged(
        state: t_2.d_2,
        statConfig: v_2
    )

    fun fetchStats(limit: Int): List<b_2>
    fun isSendable(statConfig: v_2, force: Boolean): Boolean
    fun updateSentStats(statSnapshots: List<b_2>, error: SendbirdException?)
    fun clear()
    fun addStat(state: t_2.d_2, stat: b_2): Boolean

    @WorkerThread
    fun release()
}
