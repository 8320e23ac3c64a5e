package com.dalnevan.uae.ui.home.roamingpage

import state.PlanDetailsStateHolder

/**
 * Collects state flow and triggers state updates.
 */
class RoamingStateCollectLambda(private val viewModel: RoamingViewModel) {
    /**
     * Suspends while collecting, and each plan-details emission triggers a retry.
     */
    suspend fun collectPlanDetails() {
        PlanDetailsStateHolder.planDetailsStateFlow.collect(RoamingLoadingCollector(viewModel))
    }
}
