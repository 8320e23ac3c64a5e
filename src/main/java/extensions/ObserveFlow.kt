package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import resource.Resource2
import app.result.Response2

/**
 * Collects [flow] while this owner is started and hands each state to its callback: loading, the data of a
 * success, or the error's cause. Idle calls none of them.
 */
fun <T> LifecycleOwner.observeFlow(
    flow: Flow<Resource2<T>>,
    onLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    Resource2.Idle -> {}
                    Resource2.ResourceLoading -> onLoading()
                    is Resource2.Success -> onSuccess(it.data)
                    is Resource2.Error -> onError(it.value ?: IllegalStateException())
                }
            }
        }
    }
}

/**
 * Collects [flow] while this owner is started: idle calls [onLoading], empty [onEmpty], a success
 * [onLoaded] with its data; [onCompleted] follows every state but idle.
 */
fun <T> LifecycleOwner.observeFlow(
    flow: Flow<Response2<T>>,
    onLoading: () -> Unit,
    onLoaded: (T) -> Unit,
    onEmpty: () -> Unit,
    onCompleted: () -> Unit,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    Response2.ResponseIdle -> onLoading()
                    Response2.ResponseEmpty -> onEmpty()
                    is Response2.ResponseSuccess -> onLoaded(it.data)
                    is Response2.ResponseFailure -> {}
                }
                if (it != Response2.ResponseIdle) onCompleted()
            }
        }
    }
}

/**
 * Collects [flow] while this owner is started: [onLoading] gets true while loading and false once
 * a result arrives, then a success's data goes to [onSuccess] or an error's cause to [onError], and
 * [onComplete] follows either.
 */
fun <T> LifecycleOwner.launchRepeatOnLifecycleFlow(
    flow: Flow<Resource2<T>>,
    onLoading: (Boolean) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    Resource2.Idle -> {}
                    Resource2.ResourceLoading -> onLoading(true)
                    is Resource2.Success -> { onLoading(false); onSuccess(it.data); onComplete() }
                    is Resource2.Error -> { onLoading(false); onError(it.value ?: IllegalStateException()); onComplete() }
                }
            }
        }
    }
}
