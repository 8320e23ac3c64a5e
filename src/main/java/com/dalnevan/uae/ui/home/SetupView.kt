/*
 * Starts the home screen: it seeds the selected SIM from the device's current SIM details and asks
 * the view model to observe the login response and fetch SIM details and the navigation menu. It
 * then starts the profile and SIM-detail collectors and checks the startup dialogs. It ends by
 * collecting the view model's view actions through a ViewActionCollector, which suspends until
 * that flow completes or the scope is cancelled.
 */
package com.dalnevan.uae.ui.home

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import app.nav.HomeNavState
import app.uistate.SimNumberStore
import com.dalnevan.uae.util.SimNumberHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.marketing.NumberDetails
import ui.startup.StartupChecker

internal suspend fun CoroutineScope.setupView(
    viewModel: UDSHomeViewModel,
    activity: UDSHomeActivity,
    navState: HomeNavState,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    numberRef: Ref.ObjectRef<NumberDetails>,
    numberLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    homeState: State<HomeUiState>,
    accountState: State<AccountState>,
) {
    SimNumberStore.selectSimDetails(SimNumberHelper.getCurrentSimDetails())

    viewModel.proceed(HomeAction.ObserveLoginResponse)
    viewModel.proceed(HomeAction.FetchSimDetails)
    viewModel.proceed(HomeAction.FetchNavigationMenu)

    activity.initUsabilla(viewModel)

    launch {
        collectUserProfile(viewModel, navState)
    }

    // Runs in the activity's lifecycle scope rather than this coroutine's scope
    activity.lifecycleScope.launch {
        collectSimDetailsLifecycle(activity, viewModel, navState)
    }

    StartupChecker.checkStartupDialogs(navState.context, launcher)

    // Because collect suspends here, any code placed after this call would not run while actions
    // are still flowing.
    viewModel.viewActions.collect(
        ViewActionCollector(navState, activity, numberRef, numberLauncher, viewModel, homeState, accountState)
    )
}
