/*
 * Wraps a current-roaming-plan details flow so that collecting it hands every value to a new
 * RoamingPlanCollector, which updates the view model's state and emits Unit.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2

internal class RoamingPlanFlow(
    private val upstream: Flow<Result2<CurrentRoamingPlanDetails>>,
    private val vm: RoamingPurchaseViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            RoamingPlanCollector(
                collector,
                vm,
            )
        )
    }

}
