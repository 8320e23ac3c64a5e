/*
 * Adds four executors, an optional timeout scheduler and a message repository to BaseCollection.
 * cleanUp holds lock throughout, and JVM monitors are reentrant, so the nested locking in
 * getLifecycle and setLifecycle does not deadlock. It logs, runs the base cleanup, stops the
 * scheduler, then calls shutdownNow on each executor.
 */
package collection

import com.sendbird.android.auth.internal.utils.f_2
import com.sendbird.android.auth.internal.utils.i0_2
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.message.l0_2
import logging.Logger2

/**
 * Base of channel collections that run their work on task executors
 */
internal abstract class ChannelCollection<T : BaseChannel> : BaseCollection() {

    private lateinit var classNameLazy: Lazy<String>
    private val className: String
        get() = classNameLazy.value

    private lateinit var taskExecutor: f_2

    private lateinit var retryExecutor: f_2

    private lateinit var timeoutExecutor: f_2

    private lateinit var scheduleExecutor: f_2

    private var timeoutScheduler: i0_2? = null

    lateinit var messageRepository: l0_2

    override fun cleanUp(keepCache: Boolean) {
        synchronized(lock) {
            // This is read before super.cleanUp sets DISPOSED, so the log reflects the earlier
            // state.
            val hasBeenInitialized = getLifecycle().initializeDone()
            Logger2.log(">> $className::cleanUp($keepCache). hasBeenInitialized: $hasBeenInitialized")

            super.cleanUp(keepCache)

            stopTimeoutScheduler()

            taskExecutor.shutdownNow()
            retryExecutor.shutdownNow()
            timeoutExecutor.shutdownNow()
            scheduleExecutor.shutdownNow()

            Logger2.log("<< $className::cleanUp")
        }
    }

    fun stopTimeoutScheduler() {
        Logger2.trace("stopTimeoutScheduler. $timeoutScheduler")
        // h(true) is called only when a scheduler is set, and clearing it makes a repeat call do
        // nothing.
        timeoutScheduler?.h(true)
        timeoutScheduler = null
    }
}
