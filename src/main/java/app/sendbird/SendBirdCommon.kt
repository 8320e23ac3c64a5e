/*
 * Connects a SendBirdEnabledViewModel's token flows to fragments and BaseActivity screens. Each
 * helper launches a collector in lifecycleScope that runs only while the host is at least STARTED,
 * and then asks the view model to fetch or refresh. Collection stops at STOPPED and restarts at
 * STARTED, and the launched coroutine lasts as long as the lifecycle scope, so each call adds
 * another collector.
 */
package app.sendbird

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.findActivity
import app.result.Result2
import com.sendbird.android.handler.SessionTokenRequester
import com.dalnevan.uae.activity.BaseActivity
import com.dalnevan.uae.util.DialogFactory
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

// Passes the refreshed SendBird token to the requester while the fragment is started, then asks for a refresh.
fun Fragment.onSessionExpired(viewModel: SendBirdEnabledViewModel, refreshOnError: Boolean = true, sessionTokenRequester: SessionTokenRequester) {
    // A detached or removing fragment gets no collector and no refresh, so the requester is never
    // called back.
    if (isDetached || isRemoving) return

    // This snapshot is taken before the refresh so the filter can skip it. The filter compares by
    // identity, so a new Success instance holding the same token as the stale one still passes.
    val stale = viewModel.refreshToken.value
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.refreshToken.filter { it !== stale }.collect {
                // Any state other than Success or Error is ignored.
                when(it) {
                    is Result2.Success -> sessionTokenRequester.onSuccess(it.data)
                    is Result2.Error -> { if(refreshOnError) sessionTokenRequester.onFail() }
                    else -> {}
                }
            }
        }
    }
    viewModel.refreshSendBirdToken()
}

// Passes the refreshed SendBird token to the requester while the activity is started, then asks for a refresh.
fun BaseActivity.onSessionExpired(viewModel: SendBirdEnabledViewModel, refreshOnError: Boolean = true, sessionTokenRequester: SessionTokenRequester) {
    // A finishing or destroyed activity gets no collector and no refresh.
    if (isFinishing || isDestroyed) return

    val stale = viewModel.refreshToken.value
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.refreshToken.filter { it !== stale }.collect {
                when(it) {
                    is Result2.Success -> sessionTokenRequester.onSuccess(it.data)
                    is Result2.Error -> { if(refreshOnError) sessionTokenRequester.onFail() }
                    else -> {}
                }
            }
        }
    }
    viewModel.refreshSendBirdToken()
}

/**
 * Runs function with every successful token the flow emits while started. There is no stale filter
 * here, so function may run more than once.
 */
fun Fragment.runWithSendBirdToken(viewModel: SendBirdEnabledViewModel, showErrorDialog: Boolean = true, function: (String) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.token.collect {
                when (it) {
                    is Result2.Success -> function(it.data)
                    is Result2.Error -> {
                        if(showErrorDialog) {
                            // requireActivity is used here because the fragment is attached while
                            // STARTED.
                            DialogFactory.errorDialogFor(requireActivity(), it.virginError)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    viewModel.fetchSendBirdToken()
}

/**
 * Same flow as the fragment version, with findActivity as the dialog host.
 */
fun BaseActivity.runWithSendBirdToken(viewModel: SendBirdEnabledViewModel, showErrorDialog: Boolean = true, function: (String) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.token.collect {
                when (it) {
                    is Result2.Success -> function(it.data)
                    is Result2.Error -> {
                        if(showErrorDialog) {
                            DialogFactory.errorDialogFor(findActivity(), it.virginError)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    viewModel.fetchSendBirdToken()
}
