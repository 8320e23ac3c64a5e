package sk

import android.os.SystemClock

/** Gate for taps: lets one through, then refuses taps for a second, so a double tap acts once. */
object Dispatcher {
    private const val INTERVAL_MS = 1000L
    private var lastAccepted = 0L

    /** True when this tap may act. */
    @JvmStatic
    fun process(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastAccepted != 0L && now - lastAccepted < INTERVAL_MS) return false
        lastAccepted = now
        return true
    }
}
