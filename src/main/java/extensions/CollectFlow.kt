package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import resource.Resource2
import app.extensions.toVirginError

/** Collects [flow] while this owner is started, handing each item to [action]. */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/**
 * Collects [flow] while this owner is started: [onLoading] gets true while loading and false once a
 * result arrives, a success's data goes to [onSuccess] and an error's cause to [onError].
 */
fun <T> LifecycleOwner.collect(
    flow: Flow<Resource2<T>>,
    onLoading: ((Boolean) -> Unit)?,
    onSuccess: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
) = launchRepeatOnLifecycleFlow(flow, onLoading ?: {}, onSuccess, onError ?: {})

/** The text this view shows, as a String. */
fun android.widget.TextView.getTextValue(): String = text.toString()

/** As [collect] above, for a [resource.Resource] flow. */
@JvmName("collectResource")
fun <T> LifecycleOwner.collect(
    flow: Flow<resource.Resource<T>>,
    onLoading: ((Boolean) -> Unit)?,
    onSuccess: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
) = collect(
    flow.map {
        when (it) {
            resource.Resource.Loading -> Resource2.ResourceLoading
            is resource.Resource.Success -> Resource2.Success(it.data)
            is resource.Resource.Failure -> Resource2.Error(it.error)
        }
    },
    onLoading, onSuccess, onError,
)

/**
 * Collects [flow] while this owner is started: [onLoading] gets true while loading and false once a
 * result arrives, a success's data goes to [onSuccess], an error's cause to [onError], and [onReady]
 * follows either.
 */
fun <T> LifecycleOwner.collectState(
    flow: Flow<app.result.Response2<T>>,
    onLoading: (Boolean) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onReady: () -> Unit = {},
) = launchRepeatOnLifecycleFlow(
    flow.map {
        when (it) {
            is app.result.Response2.ResponseSuccess -> Resource2.Success(it.data)
            is app.result.Response2.ResponseFailure -> Resource2.Error(it.exception)
            app.result.Response2.ResponseEmpty -> Resource2.ResourceLoading
            app.result.Response2.ResponseIdle -> Resource2.Idle
        }
    },
    onLoading, onSuccess, onError, onReady,
)

/** The message of the app error [error] stands for. */
fun getErrorMessage(error: Throwable): String? = error.toVirginError().errorMessage
