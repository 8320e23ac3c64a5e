package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.toVirginError
import app.result.LoadingData
import app.result.Response2
import com.dalnevan.uae.ui.base.dialogs.ViewBindingDialogFragment
import com.dalnevan.uae.util.DialogFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import resource.Resource2

/**
 * Collects [flow] while this dialog is started. Loading calls [onLoading], or without it shows the
 * progress dialog ([loadingData] gives its texts); a success passes its data to [onSuccess]; an
 * error shows the error dialog; [onComplete] follows a success or an error.
 */
@JvmName("observeResourceState")
fun <T> ViewBindingDialogFragment<*>.observeState(
    flow: Flow<Resource2<T>>,
    onLoading: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    loadingData: LoadingData? = null,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    Resource2.Idle -> {}
                    Resource2.ResourceLoading ->
                        onLoading?.invoke() ?: loadingData?.let { data -> showProgress(data.title, data.body) } ?: showProgress()
                    is Resource2.Success -> {
                        if (onLoading == null) hideProgress()
                        onSuccess?.invoke(it.data)
                        onComplete?.invoke()
                    }
                    is Resource2.Error -> {
                        if (onLoading == null) hideProgress()
                        DialogFactory.errorDialogFor(activity, (it.value ?: IllegalStateException()).toVirginError())
                        onComplete?.invoke()
                    }
                }
            }
        }
    }
}

/** As above, for a [Response2] flow: empty is loading, idle does nothing. */
fun <T> ViewBindingDialogFragment<*>.observeState(
    flow: Flow<Response2<T>>,
    onLoading: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    loadingData: LoadingData? = null,
) = observeState(
    flow.map {
        when (it) {
            is Response2.ResponseSuccess -> Resource2.Success(it.data)
            is Response2.ResponseFailure -> Resource2.Error(it.exception)
            Response2.ResponseEmpty -> Resource2.ResourceLoading
            Response2.ResponseIdle -> Resource2.Idle
        }
    },
    onLoading, onSuccess, onComplete, loadingData,
)
