/*
 * Sends each command to every registered listener and can block until they have all answered or a
 * timeout runs out. Each listener gets its own single-thread executor when it registers. register
 * and unregister change the shared map under a lock, and dispatch2 copies the map under the same
 * lock, so a dispatch already under way is not affected by those changes. The latch is counted
 * down once per listener: by the listener's callback, or at once when that listener's executor
 * cannot take the task.
 */
package command.dispatch

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.internal.utils.ExecutorFactory
import com.sendbird.android.auth.internal.utils.executeSafely
import com.sendbird.android.auth.internal.utils.isAvailable
import logging2.Logger2
import net.rentarex.Command2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

internal class CommandDispatcher {
    private val listeners = ConcurrentHashMap<CommandListener, ExecutorService>()

    private fun notifyListener(
        entry: Map.Entry<CommandListener, ExecutorService>,
        command: Command2,
        latch: CountDownLatch
    ) {
        // The callback is the only way a listener releases the latch, so a listener that never
        // calls it keeps a waiting dispatch blocked until the timeout.
        entry.key.onCommand(command) { latch.countDown() }
    }

    @WorkerThread
    fun dispatch2(
        command: Command2,
        waitForAll: Boolean = false,
        timeoutMillis: Long = TimeUnit.SECONDS.toMillis(10)
    ): Boolean {
        val currentListeners = synchronized(listeners) { listeners.toMap() }
        Logger2.logd("dispatch(command: ${command::class.java} listeners: ${currentListeners.entries.map { it.key }.joinToString()}")
        // When waitForAll is false the latch starts at zero and await returns true at once. With
        // three listeners and waitForAll true, all three must count down first.
        val latch = CountDownLatch(if (waitForAll) currentListeners.size else 0)
        currentListeners.entries.forEach { entry ->
            entry.value.let {
                if (it.isAvailable()) {
                    try {
                        it.executeSafely { notifyListener(entry, command, latch) }
                    } catch (ignored: RejectedExecutionException) {
                        // Counting down for a rejected task keeps this listener from holding the
                        // latch until the timeout.
                        latch.countDown()
                    }
                } else {
                    latch.countDown()
                }
            }
        }
        return try {
            // Returns false if the count has not reached zero before timeoutMillis runs out.
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Logger2.logd(e)
            false
        }
    }

    fun register(eventListener: CommandListener) {
        // A listener that is already registered keeps its existing executor.
        if (listeners.containsKey(eventListener)) return
        synchronized(listeners) {
            listeners[eventListener] = ExecutorFactory.newSingleThreadExecutor2("el-$eventListener")
        }
    }

    fun unregister(eventListener: CommandListener) {
        synchronized(listeners) {
            // shutdown still lets tasks already submitted to the removed executor run.
            listeners.remove(eventListener)?.let { executor ->
                if (!executor.isShutdown) {
                    executor.shutdown()
                }
            }
        }
    }
}
