/*
 * Makes callers block until they are released. Each await parks the caller on a new latch.
 * releaseWaiters, or setting paused to true, frees every parked caller at once. Waiting is skipped
 * when canSend is false or while paused. Each wait ends on its own after a number of seconds
 * computed by v_2.i from two context settings.
 */
package app.connection

import com.sendbird.android.auth.internal.utils.v_2
import com.sendbird.android.auth.s_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class ConnectionWaiter(private val context: s_2) {

	private val latches: MutableList<CountDownLatch> = mutableListOf()

	fun await(canSend: Boolean) {
		if (!canSend) {
			return
		}
		if (paused) {
			return
		}
		val latch = CountDownLatch(1)
		synchronized(latches) {
			latches.add(latch)
		}
		// Blocks until released or the timeout expires
		latch.await(v_2.i(context.e().a(), context.e().c()), TimeUnit.SECONDS)
	}

	fun releaseWaiters() {
		// The list is copied and cleared under the lock, and the latches are counted down outside
		// it, so latches added afterwards wait for the next release.
		val list = synchronized(latches) {
			latches.toList().also { latches.clear() }
		}
		list.forEach { it.countDown() }
	}

	var paused: Boolean = false
		@Synchronized set(value) {
			if (value) {
				releaseWaiters()
			}
			field = value
		}
}
