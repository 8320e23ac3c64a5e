/*
 * Passes the product code, pack id and ICCID unchanged, nulls included, to the plans API subscribe
 * call and wraps its outcome as a payload-less Resource flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.toResourceFlow

class FetchPlansUseCase(private val plansRepository: PlansApi) {
    fun fetchPlans(productCode: Int?, packId: Int?, iccid: String?): Flow<Resource<Unit>> {
        return plansRepository.subscribePlan(productCode, packId, iccid).toResourceFlow()
    }
}
