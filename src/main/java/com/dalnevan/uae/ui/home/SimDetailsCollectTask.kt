/*
 * Passes each non-null value of SimNumberStore's SIM details flow into a SimDetailsSink until the
 * flow ends or is cancelled.
 */
package com.dalnevan.uae.ui.home

import app.nav.HomeNavState
import app.uistate.SimNumberStore
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun collectSimDetailsTask(viewModel: UDSHomeViewModel, navState: HomeNavState) {
    SimNumberStore.simDetailsFlow.filterNotNull().collect(SimDetailsSink(viewModel, navState))
}
