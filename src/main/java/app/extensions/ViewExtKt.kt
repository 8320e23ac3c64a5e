/*
 * Kotlin extensions on views: setting text through ViewUtils2, a lifecycle-bound throttled click
 * listener, null-tolerant visibility changes, keyboard hiding and EditText text helpers.
 */
package app.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalnevan.uae.util.ViewUtils2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

/** Sets a string resource as text through [ViewUtils2.setIconText]; does nothing without a context. */
fun TextView.setTextRes(resId: Int): Unit? = context?.let {
    ViewUtils2.setIconText(it, it.getString(resId), this)
}

/** Sets a plain string as text through [ViewUtils2.setIconText]; does nothing without a context. */
fun TextView.setText(text: String): Unit? = context?.let {
    ViewUtils2.setIconText(it, text, this)
}

/**
 * Click events are collected in the view tree's lifecycleScope, so collection ends when that owner
 * is destroyed. Clicks are rate-limited by throttleFirst over durationMs. Returns null and
 * installs nothing when the view has no lifecycle owner, for example before it is attached.
 */
fun View.setOnDebouncedClick(
    durationMs: Long = 1500,
    callback: View.() -> Unit
): Job? = findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
    this@setOnDebouncedClick.clicks()
        .throttleFirst(durationMs)
        .onEach {
            // Exceptions are caught and printed so that one failing callback does not end the
            // flow, and later clicks are still handled.
            try {
                callback()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        .launchIn(scope)
}

fun View?.setVisible() {
    if (this == null) return
    // Skips the assignment when the visibility already matches. A null receiver is ignored.
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
}

fun View?.setInvisible() {
    if (this == null) return
    if (visibility == View.INVISIBLE) return
    visibility = View.INVISIBLE
}

fun View?.setGone() {
    if (this == null) return
    if (visibility == View.GONE) return
    visibility = View.GONE
}

fun View.setVisibleOrInvisible(boolean: Boolean) =
    if (boolean) setVisible() else setInvisible()

fun View.setVisibleOrGone(boolean: Boolean) =
    if (boolean) setVisible() else setGone()

fun View?.hideKeyboard() {
    // The window token ties the hide request to this view's window.
    if (this == null) return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun TextView.setLeftDrawable(@DrawableRes id: Int) =
    setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)

fun EditText.setTextOrClear(data: String?) =
    data?.let {
        setText(it)
        // Moves the cursor to the end of the new text. A null value clears the field instead.
        setSelection(it.length)
    } ?: setText("")

fun EditText.getTrimmedText() = text.toString().trim()
