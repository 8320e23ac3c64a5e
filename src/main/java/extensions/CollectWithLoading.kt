package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dalnevan.uae.util.ProgressDialogs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import loading.LoadingConfig
import resource.Resource
import resource.Resource2

/**
 * Collects [flow] while this owner (a fragment or an activity) is started, showing a progress
 * dialog with the message of [loadingConfig] while loading; a success's data goes to [onSuccess],
 * an error's cause to [onError].
 */
fun <T> LifecycleOwner.collectWithLoading(
    flow: Flow<Resource2<T>>,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    loadingConfig: LoadingConfig = LoadingConfig(),
) {
    var dialog: com.afollestad.materialdialogs.MaterialDialog? = null
    launchRepeatOnLifecycleFlow(flow, onLoading = { loading ->
        dialog?.dismiss()
        if (loading) {
            val context = (this as? Fragment)?.requireContext() ?: this as Context
            dialog = ProgressDialogs.showProgress(context, context.getString(loadingConfig.messageRes))
        }
    }, onSuccess = onSuccess, onError = onError)
}

/** The same for a flow of [Resource] values. */
@JvmName("collectResourceWithLoading")
fun <T> LifecycleOwner.collectWithLoading(
    flow: Flow<Resource<T>>,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    loadingConfig: LoadingConfig = LoadingConfig(),
) = collectWithLoading(flow.map<Resource<T>, Resource2<T>> {
    when (it) {
        Resource.Loading -> Resource2.ResourceLoading
        is Resource.Success -> Resource2.Success(it.data)
        is Resource.Failure -> Resource2.Error(it.error)
    }
}, onSuccess, onError, loadingConfig)
