/*
 * Runs the current-plan use case for a plan id and drains the resulting flow, whose only effect is
 * debug logging.
 */
package com.dalnevan.uae.ui.roaming_purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class FetchCurrentPlan(
    private val vm: RoamingPurchaseViewModel,
    private val planId: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null id skips the request entirely.
        if (planId == null) return
        CurrentPlanFlow(vm.currentPlanUseCase(planId))
            .collect()
    }

}
