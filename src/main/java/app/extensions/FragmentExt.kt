/*
 * Helpers for fragments and their bottom-sheet dialogs: they inflate view bindings by reflection,
 * hide the keyboard, turn `Response2` flow states into progress and error UI, and wrap view event
 * flows. Each event helper runs the caller's callback inside a try/catch and passes any exception
 * to `error`. This lets one failing callback leave its flow running. Most collectors launch in the
 * fragment's `lifecycleScope`, so they run until the fragment itself is destroyed. `observeFlow`
 * instead ties collection to the view lifecycle and the STARTED state.
 */
package app.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.result.LoadingData
import app.result.Response2
import com.google.android.material.tabs.TabLayout
import com.dalnevan.uae.ui.base.dialogs.ViewModelBottomSheetDialog
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment
import com.dalnevan.uae.util.DialogFactory
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle
import ru.ldralighieri.corbind.material.selections
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.view.touches
import ru.ldralighieri.corbind.widget.checkedChanges
import ru.ldralighieri.corbind.widget.textChanges

/**
 * Inflates the binding class given as the first type argument of the fragment's superclass
 * through its static `inflate(LayoutInflater, ViewGroup, boolean)` method.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.createBindingInstance(
    inflater: LayoutInflater,
    group: ViewGroup? = null,
    attach: Boolean = false
): VB {
    // The cast requires the fragment's direct superclass to be generic, and its first type
    // argument must be a plain class. For `class HomeFragment : BaseFragment<HomeBinding>()`,
    // index 0 is `HomeBinding`. A deeper subclass or a parameterized first argument throws
    // `ClassCastException`.
    val superClass = javaClass.genericSuperclass as ParameterizedType
    // `inflate` is static on the binding class, so `invoke` gets a null receiver.
    // `Boolean::class.java` is the primitive boolean type, which matches the third parameter of
    // that signature.
    return (superClass.actualTypeArguments[0] as Class<*>)
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        .invoke(null, inflater, group, attach) as VB
}

fun Fragment.hideKeyboard() {
    // If the fragment is detached, `context` is null, the safe cast yields null and nothing is
    // hidden.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    view?.let {
        if (imm != null)
            imm.hideSoftInputFromWindow(it.windowToken, 0)
    }

}

/**
 * Whether `onLoading` is null decides who handles progress. When it is null, `ResponseEmpty` calls
 * `showProgress`, and success or failure calls `hideProgress`. When it is set, only `onLoading`
 * runs for `ResponseEmpty`, and it is not called again on success or failure.
 */
fun <T> ViewModelBottomSheetDialog<*, *>.observe(
    flow: Flow<Response2<out T>>,
    onLoading: ((Unit) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: ((Unit) -> Unit)? = null,
    loading: LoadingData? = null
) {
    FlowObserver(this, flow.onEach {
        when (it) {
            is Response2.ResponseSuccess -> {
               if (onLoading == null) hideProgress()
                onSuccess?.invoke(it.data)
                onFinally?.invoke(Unit)
            }
            is Response2.ResponseFailure -> {
               if (onLoading == null) hideProgress()
                onError?.invoke(it.exception)
                onFinally?.invoke(Unit)
                // The default error dialog appears only if the caller gave no `onError`, and it
                // comes after `onFinally`. A dialog no longer attached to an activity shows
                // nothing.
                if (onError == null)
                activity?.let { a -> DialogFactory.errorDialogFor(
                    a, it.exception.toVirginError()
                ) }
            }
            is Response2.ResponseEmpty -> {
                onLoading?.invoke(Unit)
                if (onLoading == null) {
                    // `loading` supplies a custom title and body for the progress UI. Without it
                    // the default `showProgress()` is used.
                    if (loading != null) showProgress(loading.title, loading.body)
                    else showProgress()
                }
            }
            // The idle state changes no UI.
            Response2.ResponseIdle -> {}
        }
    })
}

/**
 * Unlike the dialog variant, `onLoading` gets true on `ResponseEmpty` and false on success or
 * failure. A caller can drive its own indicator with it while the built-in progress stays
 * untouched.
 */
fun <T> ViewModelFragment<*, *>.observe(
    flow: Flow<Response2<out T>>,
    onLoading: ((Boolean) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: ((Unit) -> Unit)? = null,
    loading: LoadingData? = null
) {
    FlowObserver(this, flow.onEach {
        when (it) {
            is Response2.ResponseSuccess -> {
               if (onLoading == null) hideProgress()
                onLoading?.invoke(false)
                onSuccess?.invoke(it.data)
                onFinally?.invoke(Unit)
            }
            is Response2.ResponseFailure -> {
               if (onLoading == null) hideProgress()
                onLoading?.invoke(false)
                onError?.invoke(it.exception)
                onFinally?.invoke(Unit)
                // A failure falls back to an error dialog built from `toVirginError()` only when
                // no `onError` is given.
                if (onError == null)
                    DialogFactory.errorDialogFor(activity, it.exception.toVirginError())
            }
            is Response2.ResponseEmpty -> {
                onLoading?.invoke(true)
                if (onLoading == null) {
                    if (loading != null) showProgress(loading.title, loading.body)
                    else showProgress()
                }
            }
            Response2.ResponseIdle -> {}
        }
    })
}

/**
 * The returned `Job` lets the caller cancel this listener alone, without waiting for the fragment
 * to be destroyed.
 */
fun Fragment.checkChanges(
    view: CompoundButton,
    skipInitialValue: Boolean = true,
    error: (Exception) -> Unit = {},
    callback: (Boolean) -> Unit
): Job {
    // corbind's `checkedChanges` emits the current checked state first. The drop of one discards
    // that emission, so `callback` sees only user or code changes.
    return view.checkedChanges()
        .drop(if (skipInitialValue) 1 else 0)
        .onEach {
            // Without this catch, an exception would cancel the launched collection and stop all
            // later events.
            try {
                callback(it)
            } catch (e: Exception) {
                e.printStackTrace()
                error(e)
            }
        }
        .launchIn(lifecycleScope)
}

/** Listens to clicks on every view, ignoring repeated clicks within [debounceTime] ms. */
fun <T : View> Fragment.click(
    vararg view: T?,
    debounceTime: Long = 1500L,
    error: (Exception) -> Unit = {},
    callback: (T) -> Unit
) {
    // A null entry is skipped, so views after it still get a listener.
    for (item in view) {
        if (item == null) continue
        // Each view gets its own throttled flow, so the throttle window is per view, not shared
        // across the views passed.
        item.clicks()
            .throttleFirst(debounceTime)
            .onEach {
                try {
                    callback(item)
                } catch (e: Exception) {
                    error(e)
                    e.printStackTrace()
                }
            }
            .launchIn(lifecycleScope)
    }
}

fun <T : View> Fragment.clickWithoutDebounce(
    vararg view: T?,
    error: (Exception) -> Unit = {},
    callback: (T) -> Unit
) {
    for (item in view) {
        // A null entry ends the loop rather than skipping.
        if (item == null) return
        // `setOnClickListener` replaces any listener already on the view, and every click reaches
        // `callback` with no throttling.
        item.setOnClickListener {
            try {
                callback(item)
            } catch (e: Exception) {
                error(e)
                e.printStackTrace()
            }
        }
    }
}

fun Fragment.selections(
    tabLout: TabLayout,
    error: (Exception) -> Unit = {},
    callback: (TabLayout.Tab) -> Unit
) {
    // A thrown callback is caught per tab selection, so later selections are still delivered.
    tabLout.selections()
        .onEach {
            try {
                callback(it)
            } catch (e: Exception) {
                error(e)
                e.printStackTrace()
            }
        }
        .launchIn(lifecycleScope)
}

/**
 * Reports every text change to [onTextChange] immediately and to [callback]
 * once the text has been stable for [debounceTime] ms.
 */
fun Fragment.textChanges(
    textView: TextView,
    skipInitialValue: Boolean = true,
    debounceTime: Long = 500L,
    error: (Exception) -> Unit = {},
    onTextChange: ((CharSequence) -> Unit)? = null,
    callback: (CharSequence) -> Unit
) {
    // Suppose "a", "ab" and "abc" are typed 200 ms apart with the default 500 ms. Then
    // `onTextChange` runs three times, but `callback` runs once with "abc", 500 ms after the last
    // keystroke.
    textView.textChanges()
        .drop(if (skipInitialValue) 1 else 0)
        .onEach { onTextChange?.invoke(it) }
        .debounce(debounceTime)
        .onEach {
            try {
                callback(it)
            } catch (e: Exception) {
                error(e)
                e.printStackTrace()
            }
        }
        .launchIn(lifecycleScope)
}

fun Fragment.touch(
    vararg view: View?,
    error: (Exception) -> Unit = {},
    callback: (View) -> Unit
) {
    // corbind calls the `handled` lambda for every motion event, including down, move and up. So
    // `callback` can run many times during one gesture.
    for (item in view) {
        // A null entry ends the loop rather than skipping.
        if (item == null) return
        // The handler returns false so the touch event is not consumed.
        item.touches(handled = {
            try {
                callback(item)
            } catch (e: Exception) {
                error(e)
                e.printStackTrace()
            }
            false
        }).launchIn(lifecycleScope)
    }
}

/**
 * Collects [flow] while this fragment's view is started: the data of each success goes to [onSuccess],
 * a failure shows its error; loading and idle states are passed over.
 */
fun <T> Fragment.observeFlow(flow: Flow<Response2<T>>, onSuccess: (T) -> Unit) {
    // `viewLifecycleOwner` throws if no view exists, so this must be called between `onCreateView`
    // and `onDestroyView`.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the view stops and starts again from the beginning of
        // `flow` each time it returns to STARTED.
        viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    is Response2.ResponseSuccess -> onSuccess(it.data)
                    is Response2.ResponseFailure -> DialogFactory.errorDialogFor(activity, it.exception.toVirginError())
                    else -> {}
                }
            }
        }
    }
}
