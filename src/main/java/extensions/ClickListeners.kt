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

/** The same as [onClick]. */
fun LifecycleOwner.bindClickListeners(vararg views: View?, action: (View) -> Unit) = onClick(*views, action = action)

/** The same as [onClick]. */
fun LifecycleOwner.bindClicks(vararg views: View?, action: (View) -> Unit) = onClick(*views, action = action)

/** The same as [onClick]. */
fun LifecycleOwner.bindViewClicks(vararg views: View?, action: (View) -> Unit) = onClick(*views, action = action)

/** The same as [onClick]. */
fun LifecycleOwner.setOnClickListeners(vararg views: View?, action: (View) -> Unit) = onClick(*views, action = action)

/**
 * Runs [action] with the clicked view, ignoring further clicks on any of [views] within a second
 * of the last one run; null views are skipped.
 */
fun LifecycleOwner.clickWithDelay(vararg views: View?, action: (View) -> Unit) {
    var last = 0L
    views.forEach { view ->
        view?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= 1000) {
                last = now
                action(it)
            }
        }
    }
}

/** The same as [clickWithDelay]: repeated clicks within a second are ignored. */
fun LifecycleOwner.onClickWithDebounce(vararg views: View?, action: (View) -> Unit) =
    clickWithDelay(*views, action = action)

/** Runs [action] with the new checked state each time [button] is checked or unchecked. */
fun LifecycleOwner.checkedChanges(button: CompoundButton?, action: (Boolean) -> Unit) {
    button?.setOnCheckedChangeListener { _, checked -> action(checked) }
}

/** The colour [colorRes] for this context's theme. */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
