package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.result.Response2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while this owner is started: idle calls [onLoading], a success [onSuccess] with
 * its data, a failure [onError] with its cause and an empty result [onEmpty].
 */
fun <T> LifecycleOwner.collectAndCheckView(
    flow: Flow<Response2<T>>,
    onLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onEmpty: () -> Unit = {},
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    Response2.ResponseIdle -> onLoading()
                    Response2.ResponseEmpty -> onEmpty()
                    is Response2.ResponseSuccess -> onSuccess(it.data)
                    is Response2.ResponseFailure -> onError(it.exception)
                }
            }
        }
    }
}
