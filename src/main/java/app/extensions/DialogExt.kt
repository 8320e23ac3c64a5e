/*
 * Binds a Response2 flow to a bottom-sheet dialog's lifecycle through FlowObserver and turns each
 * state into loading, success, error and completion callbacks. When a callback is absent, the
 * dialog's own progress display or an error dialog stands in.
 */
package app.extensions

import app.result.Response2
import com.dalnevan.uae.ui.base.dialog.ViewModelBottomSheetDialog
import com.dalnevan.uae.util.DialogFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun <T> ViewModelBottomSheetDialog<*, *>.observe(
    flow: Flow<Response2<T>>,
    onLoading: ((isLoading: Boolean) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: ((Unit) -> Unit)? = null,
) {
    FlowObserver(this, flow.onEach {
        when (it) {
            is Response2.ResponseEmpty -> {
                // A given onLoading returns Unit, not null, so showProgress is skipped; only a
                // null onLoading reaches the ?: branch.
                onLoading?.invoke(true) ?: showProgress()
            }
            is Response2.ResponseSuccess -> {
                onLoading?.invoke(false) ?: hideProgress()
                onSuccess?.invoke(it.data)
                onComplete?.invoke(Unit)
            }
            is Response2.ResponseFailure -> {
                onLoading?.invoke(false) ?: hideProgress()
                onError?.invoke(it.exception)
                onComplete?.invoke(Unit)
                // The fallback error dialog appears only when no onError was passed, and after
                // onComplete has run.
                if (onError == null) {
                    DialogFactory.errorDialogFor(activity, it.exception.toVirginError())
                }
            }
            Response2.ResponseIdle -> {}
        }
    })
}
