/*
 * Assigns a number and saves the chosen tourist plans against it. For each number the details flow
 * emits, the plan update is run to completion. Only after that is the number stored and emitted.
 * The chain is wrapped as a Resource2 and runs on the IO dispatcher.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.MyNumbersApi
import app.remote.PlansApi

import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession

import devices.catalogue.CombinedProduct

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

import resource.Resource2
import resource.toResource

class AssignNumberAndSaveTouristPlanUseCase constructor(
    private val plansRepository: PlansApi,
    private val numberRepository: MyNumbersApi,
) {
    operator fun invoke(
        selectedPlan: CombinedProduct
    ): Flow<Resource2<NumberDetails>> {
        return numberRepository.getNumberDetails(null).transform { number ->
            val plans =
                selectedPlan.combinedPackPricePlans.firstOrNull()?.plans.orEmpty()
            val selectedPlans = selectPlanIds(plans)
            // collect() suspends until the update flow ends, so the storing and emitting below
            // wait for it. An exception thrown here skips them.
            plansRepository.updatePlan(
                SavePlansRequest(
                    number.mobileNumber.number,
                    selectedPlans,
                    selectedPlan.product.productCode,
                    null,
                    null
                )
            ).collect()
            // The local store is updated only for a logged-in user with the flag on, while the
            // session number is set in every case.
            if (UserSession.isLoggedIn() && FeatureFlags2.isEnabled()) {
                NumberStore.addNumber(number)
            }
            SessionManager.setNumberDetails(number)
            emit(number)
        }.toResource().flowOn(Dispatchers.IO)
    }

    // Comma-separated ids of the data, local voice and international voice plans
    private fun selectPlanIds(plans: List<PlanDetails>): String {
        // find takes the first plan of each type. For example, ids 5 (data), 7 (local voice) and 9
        // (international voice) give "5,7,9".
        val dataPlan = plans.find { it.type == PlanType.DATA }
        val voicePlan = plans.find { it.type == PlanType.VOICE_LOCAL }
        val touristVoicePlan = plans.find { it.type == PlanType.VOICE_INTERNATIONAL }

        val plansList = listOf(dataPlan?.id, voicePlan?.id, touristVoicePlan?.id)
        return plansList.joinToString(",")
    }
}
