package extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/** Runs [action] with the clicked view on each click of any of [views]; null views are skipped. */
fun LifecycleOwner.onClick(vararg views: View?, action: (View) -> Unit) {
    views.forEach { it?.setOnClickListener(action) }
}

/**
 * Runs [action] with the clicked view, ignoring further clicks on any of [views] within a second
 * of the last one run; null views are skipped.
 */
fun LifecycleOwner.clickWithDelay(vararg views: View?, action: (View) -> Unit) {
    // The first click always runs, however soon after boot it comes.
    var last: Long? = null
    views.forEach { view ->
        view?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last.let { it == null || now - it >= 1000 }) {
                last = now
                action(it)
            }
        }
    }
}

/** Runs [action] with the new checked state each time [button] is checked or unchecked. */
fun LifecycleOwner.checkedChanges(button: CompoundButton?, action: (Boolean) -> Unit) {
    button?.setOnCheckedChangeListener { _, checked -> action(checked) }
}

/** The colour [colorRes] for this context's theme. */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The same as [clickWithDelay], handing the clicked view to [action] as its own type. */
@Suppress("UNCHECKED_CAST")
fun <T : View> LifecycleOwner.clickDebounced(vararg views: T?, action: (T) -> Unit) =
    clickWithDelay(*views) { action(it as T) }
