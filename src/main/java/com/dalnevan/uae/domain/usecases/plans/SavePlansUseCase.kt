/*
 * Sends the save-plans request unchanged to the plans API update call and exposes its outcome as a
 * payload-less Resource2 flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import com.dalnevan.uae.domain.models.plans.SavePlansRequest
import app.remote.PlansApi
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class SavePlansUseCase(private val plansRepository: PlansApi) {
    fun savePlans(savePlansReq: SavePlansRequest): Flow<Resource2<Unit>> {
        return plansRepository.updatePlan(savePlansReq).toResource()
    }
}
