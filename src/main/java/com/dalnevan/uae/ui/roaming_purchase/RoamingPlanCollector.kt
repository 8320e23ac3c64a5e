/*
 * Takes current roaming plan details and stores up to two mapped current plans in the view model's
 * dataRoamingState. Each plan is stamped with the renewal date read from the shared
 * PlanDetailsStateHolder at that moment. Every upstream value yields one Unit downstream.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.model.enums.PlanType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mappers.RoamingPlanMapper
import state.PlanDetailsStateHolder
import app.result.Result2

internal class RoamingPlanCollector(
    private val collector: FlowCollector<Unit>,
    private val vm: RoamingPurchaseViewModel,
) : FlowCollector<Result2<CurrentRoamingPlanDetails>> {

    override suspend fun emit(value: Result2<CurrentRoamingPlanDetails>) {
        if (value is Result2.ResultSuccess) {
            val planDetails = value.data
            // find returns the first plan of the given type, or null; if there are duplicates,
            // only the first one counts.
            val roamingDataPlan = planDetails.currentPlans.find {
                it.type == PlanType.ROAMING_PASS_VOICE
            }
            val roamingVoicePlan = planDetails.currentPlans.find {
                it.type == PlanType.ROAMING_PASS_DATA
            }

            // A missing plan leaves currentDataPlan as it was rather than clearing it.
            roamingDataPlan?.let {
                vm.dataRoamingState.update { state ->
                    state.copy(
                        currentDataPlan =
                        RoamingPlanMapper.toCurrentPlan(
                            it,
                            PlanDetailsStateHolder.planDetailsStateFlow
                                .value
                                .nextRenewalInfo
                                .renewalDate
                        )
                    )
                }
            }
            // This runs as a separate update after the first, so both fields end up set when both
            // plans exist.
            roamingVoicePlan?.let {
                vm.dataRoamingState.update { state ->
                    state.copy(
                        currentVoicePlan =
                        RoamingPlanMapper.toCurrentPlan(
                            it,
                            PlanDetailsStateHolder.planDetailsStateFlow
                                .value
                                .nextRenewalInfo
                                .renewalDate
                        )
                    )
                }
            }
        }
        // Non-success results change no state but still send a tick downstream.
        collector.emit(Unit)
    }

}
