package app.extensions

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.result.LoadingData
import app.result.Response2
import app.ui.base.BaseViewModelActivity
import com.dalnevan.uae.activity.BaseActivity
import com.dalnevan.uae.util.DialogFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.view.touches
import ru.ldralighieri.corbind.view.longClicks
import ru.ldralighieri.corbind.widget.checkedChanges
import ru.ldralighieri.corbind.widget.textChanges as textViewTextChanges

/** calls [callback] every time the value of the [view] is changed except for the initial change.. */
fun BaseActivity.checkChanges(
    view: CompoundButton,
    error: (Exception) -> Unit = {},
    callback: (Boolean) -> Unit
): Job {
    // Only later values reach callback because the first emission is dropped. The job runs in
    // lifecycleScope, so it ends when the activity is destroyed, and the returned Job can stop it
    // sooner.
    return view.checkedChanges()
        .drop(1)
        .onEach {
            // A throwing callback would end the collection and break the listener, so exceptions
            // are caught and handed to error.
            try {
                callback(it)
            } catch (e: Exception) {
                e.printStackTrace()
                error(e)
            }
        }.launchIn(lifecycleScope)
}

/** calls [callback] on every [clickDebounceTime] after a click on [view]..
 * @param clickDebounceTime milli-second interval for merging the later clicks into one after the first click.
 **/
fun <T : View?> BaseActivity.clickDebounced(
    vararg view: T?,
    clickDebounceTime: Long = 1500L,
    error: (Exception) -> Unit = {},
    callback: (T) -> Unit
) {
    view.forEach { view ->
        if (view == null) {
            return@forEach
        }
        // Each non-null view gets its own collector, so throttling is tracked per view. Clicks on
        // two views never suppress each other.
        view.clicks()
            .throttleFirst(clickDebounceTime)
            .onEach {
                try {
                    // callback receives the view itself, not the emitted value.
                    callback(view)
                } catch (e: Exception) {
                    error(e)
                    e.printStackTrace()
                }
            }
            .launchIn(lifecycleScope)
    }
}

/** hides the keyboard of the focused view.*/
fun BaseActivity.hideKeyboard() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view there is no window token, so nothing is hidden.
    currentFocus?.let {
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/** calls [callback] on every [longClickDebounceTime] after a long press on [view]..
 * @param longClickDebounceTime milli-second interval for merging the later clicks into one after the first click.
 **/
fun BaseActivity.longClick(
    view: View?,
    longClickDebounceTime: Long = 1500L,
    error: (Exception) -> Unit = {},
    callback: (View) -> Unit
) {
    // A null view registers nothing and launches no job.
    view?.longClicks()?.throttleFirst(longClickDebounceTime)?.onEach {
        try {
            callback(view)
        } catch (e: Exception) {
            error(e)
            e.printStackTrace()
        }
    }?.launchIn(lifecycleScope)
}

/** Observes the [flow] responses. Calls [onLoading] while loading, [onFailure] for failure, [onSuccess] on
 * success, [onComplete] on success or failure.
 * @param onLoading this is called with true on loading and with false on success or failure. If null, a progress
 * dialog is shown on loading instead.
 * @param onSuccess this is called with the data on success.
 * @param onFailure this is called on failure. If null, an error dialog is shown instead.
 * @param onComplete this is called on success or failure.
 * @param loadingData title and body of the progress dialog shown on loading.
 * @param hideProgressOnComplete hides the progress dialog on complete(success or failure) when [onLoading] is null.
 * */
fun <T : Any> BaseViewModelActivity<*, *>.observe(
    flow: Flow<Response2<T>>,
    onLoading: ((Boolean) -> Unit)? = null,
    onSuccess: ((T?) -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null,
    onComplete: ((Unit) -> Unit)? = null,
    loadingData: LoadingData? = null,
    hideProgressOnComplete: Boolean = true
) {
    FlowObserver(this, flow.onEach {
        when (it) {
            // Idle shows no progress and calls no callback.
            Response2.ResponseIdle -> {}

            is Response2.ResponseEmpty -> {
                // onLoading and the progress dialog are alternatives. The dialog is only shown
                // when onLoading is null.
                onLoading?.invoke(true)
                if (onLoading == null) {
                    loadingData?.let {
                        showProgress(titleRes = loadingData.title, messageRes = loadingData.body)
                    } ?: showProgress()
                }
            }

            is Response2.ResponseSuccess -> {
                // Only the dialog this function showed is hidden. With hideProgressOnComplete
                // false, the caller must hide it.
                if (onLoading == null && hideProgressOnComplete) {
                    hideProgress()
                }

                // Order: loading ends, then the data arrives, then completion.
                onLoading?.invoke(false)
                onSuccess?.invoke(it.data)
                onComplete?.invoke(Unit)
            }

            is Response2.ResponseFailure -> {
                if (onLoading == null && hideProgressOnComplete) {
                    hideProgress()
                }

                onLoading?.invoke(false)
                onFailure?.invoke(it.exception)
                onComplete?.invoke(Unit)

                // The error dialog replaces a missing onFailure and appears after onComplete has
                // run.
                if (onFailure == null) {
                    DialogFactory.errorDialogFor(
                        this@observe, it.exception.toVirginError()
                    )
                }
            }
        }
    })
}

/** calls [callback] on every [textChangeDebounceTime] after text changes of [textView]..
 * @param textChangeDebounceTime milli-second interval the text has to stay unchanged before [callback] is called.
 * @param skipInitialValue if true, ignores the initial text changes and starts calling [callback] for onward changes.
 **/
fun BaseActivity.textChanges(
    textView: TextView,
    skipInitialValue: Boolean = true,
    textChangeDebounceTime: Long = 500L,
    error: (Exception) -> Unit = {},
    callback: (CharSequence) -> Unit
) {
    // Values less than textChangeDebounceTime apart collapse into one call with the latest. With
    // 500 ms, three values 100 ms apart give one call 500 ms after the third.
    textView.textViewTextChanges().drop(if (skipInitialValue) 1 else 0)
        .debounce(textChangeDebounceTime)
        .onEach {
            try {
                callback(it)
            } catch (e: Exception) {
                error(e)
                e.printStackTrace()
            }
        }.launchIn(lifecycleScope)
}

/** calls [callback] on every [MotionEvent], without consuming the event..
 **/
fun androidx.lifecycle.LifecycleOwner.onTouch(
    vararg view: View?,
    error: (Exception) -> Unit = {},
    callback: (MotionEvent) -> Unit
) {
    view.forEach { view ->
        if (view == null) {
            return@forEach
        }
        view.touches(handled = {
            try {
                callback(it)
            } catch (e: Exception) {
                error(e)
                e.printStackTrace()
            }
            // false is returned for every event, even when callback throws. Per the doc comment
            // this leaves the event unconsumed.
            return@touches false
        }).launchIn(lifecycleScope)
    }
}
