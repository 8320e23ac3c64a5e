/*
 * Looks up the current roaming plan of the selected SIM and returns it as a Resource flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.sim.SIMDetails

import kotlinx.coroutines.flow.Flow

import resource.Resource
import resource.toResourceFlow

class GetCurrentRoamingPlanUseCase(private val plansRepository: PlansApi) {
    operator fun invoke(selectedSim: SIMDetails?): Flow<Resource<CurrentRoamingPlanDetails>> {
        // The safe calls yield null when the SIM, mobileNumber2 or number is null, and that null
        // still goes to the repository.
        val msisdn = selectedSim?.mobileNumber2?.number
        return plansRepository.getRoamingPlan(msisdn).toResourceFlow()
    }
}
