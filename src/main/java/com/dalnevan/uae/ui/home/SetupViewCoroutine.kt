/*
 * Starts the home screen's work inside a coroutine scope, then suspends while view-model events
 * keep arriving. The setup steps run first, and the final collect routes every event through
 * NavigationEventCollector.
 */
package com.dalnevan.uae.ui.home

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.AppState
import app.startup.StartupDialogs
import com.dalnevan.uae.util.NumberStore
import app.model.marketing.NumberDetails2
import state.SimStateHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.setupView(
    viewModel: HomeViewModel,
    activity: UDSHomeActivity,
    navState: AppState,
    eventPopupActivityResultLauncher: ManagedActivityResultLauncher<Intent?, ActivityResult>,
    pendingNumber: Ref.ObjectRef<NumberDetails2?>,
    terminationCancelLauncher: ManagedActivityResultLauncher<Intent?, ActivityResult>,
    homeState: State<NumbersUiState>,
    accountState: State<HomeRootUiState>
) {

    SimStateHolder.selectSimDetails(NumberStore.getSimDetails())

    viewModel.offerAction(HomeAction.NoDataActionH)
    viewModel.offerAction(HomeAction.NoDataActionM)
    viewModel.offerAction(HomeAction.NoDataActionK)

    UDSHomeActivity.initUsabillaStatic(activity, viewModel)

    // Runs in the receiver scope, so it proceeds alongside the collection below and is cancelled
    // with that scope.
    launch {
        viewModel.observeProfileCollect(navState)
    }

    activity.lifecycleScope.launch {
        // Cancels observeSimState when the activity falls below STARTED and restarts it on return.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.observeSimState(navState, activity)
        }
    }
    StartupDialogs.showStartupDialogs(navState.context, eventPopupActivityResultLauncher)

    // This collect does not return while the events flow is active, so every setup step must come
    // before it.
    viewModel.events.collect(
        collector = NavigationEventCollector(
            navState,
            activity,
            pendingNumber,
            terminationCancelLauncher, viewModel, homeState, accountState
        )

    )
}
