/*
 * Fetches saved plans by ICCID and MSISDN, both nullable, and wraps them with toResource into a
 * Resource2 rather than a Resource.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import com.dalnevan.uae.model.SavedPlans

import kotlinx.coroutines.flow.Flow

import resource.Resource2
import resource.toResource

class GetSavedPlansUseCase constructor(private val plansRepository: PlansApi) {

    operator fun invoke(iccid: String?, msisdn: String?): Flow<Resource2<SavedPlans>> {
        return plansRepository.getSavedPlans(iccid, msisdn).toResource()
    }
}
