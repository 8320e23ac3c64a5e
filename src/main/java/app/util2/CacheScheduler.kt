/*
 * Holds the five-minute delay and the scheduled executor that VersionedCache uses to drop reserved
 * empty entries.
 */
package app.util2

import com.sendbird.android.auth.internal.utils.s_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object CacheScheduler {
    private val ttlMillis: Long = TimeUnit.MINUTES.toMillis(5)
    val defaultDelayMillis: Long = ttlMillis
    val cleanupExecutor: ScheduledExecutorService = s_2.e("vc")
}
