package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import resource.Resource2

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
