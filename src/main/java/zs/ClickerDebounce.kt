package zs

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Runs onClick for a tap on view, ignoring further taps within a second of the last one run.
 */
fun Fragment.setClickerDebounce(view: View, onClick: () -> Unit) {
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 1000) {
            last = now
            onClick()
        }
    }
}
