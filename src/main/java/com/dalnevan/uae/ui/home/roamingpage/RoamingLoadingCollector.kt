package com.dalnevan.uae.ui.home.roamingpage

import plandetails.PlanDetails2
import state.SimStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * On each emitted value, passes the selected SIM details to the view model and dispatches a retry intent.
 */
class RoamingLoadingCollector(
    private val viewModel: RoamingViewModel
) : FlowCollector<PlanDetails2> {
    /**
     * The emitted value is not used. Any plan-details emission reapplies the selected SIM from
     * SimStateHolder and then retries.
     */
    override suspend fun emit(value: PlanDetails2) {
        viewModel.applySimDetails(SimStateHolder.getSelectedSimDetails())
        viewModel.handleIntent(RoamingPassIntent.Retry)
    }
}
