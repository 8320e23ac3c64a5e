package extensions

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Runs [dro] on every text change of [view], and [doOT] once the text has stayed unchanged for
 * [waitForMillis] milliseconds after a change.
 */
fun observeTextChanges(view: TextView, waitForMillis: Long, dro: (CharSequence?) -> Unit, doOT: (CharSequence?) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            dro(s)
            pending?.let { handler.removeCallbacks(it) }
            val next = Runnable { doOT(s) }
            pending = next
            handler.postDelayed(next, waitForMillis)
        }
    })
}

/**
 * Runs [action] once the text of [view] has stayed unchanged for [debounceTimeMillis] after an
 * edit; with 0 it runs after every edit.
 */
fun androidx.lifecycle.LifecycleOwner.setDebouncedTextWatcher(view: TextView, debounceTimeMillis: Long, action: () -> Unit) =
    observeTextChanges(view, debounceTimeMillis, dro = {}, doOT = { action() })
