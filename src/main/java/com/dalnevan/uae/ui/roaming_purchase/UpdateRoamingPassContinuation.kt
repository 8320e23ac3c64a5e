/*
 * Waits for SIM details from SimStateHolder, hands them to PlanDetailsStateHolder, and only then
 * moves the roaming purchase on with the chosen bundle type.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.model.enums.BundleType
import state.PlanDetailsStateHolder
import state.SimStateHolder
import kotlinx.coroutines.flow.first

suspend fun updateRoamingPassAfterBoost(
    viewModel: RoamingPurchaseViewModel,
    selectionType: BundleType
) {
    // first() suspends until an emission arrives and throws if the flow completes without one.
    val successfulDetails = SimStateHolder.simDetailsUpdates.first()

    // Forward the latest SIM details to PlanDetailsStateHolder
    PlanDetailsStateHolder.sendSimDetails(successfulDetails)

    // Continue roaming flow
    viewModel.proceed(
        RoamingPurchaseEvent.OnRoamingPlanTypeSelected(selectionType)
    )
}
