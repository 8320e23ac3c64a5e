/*
 * Fetches the current plans for a number, which may be null, and wraps the repository flow with
 * toResourceFlow as a Resource.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import com.dalnevan.uae.model.CurrentPlansInfo

import kotlinx.coroutines.flow.Flow

import resource.Resource
import resource.toResourceFlow

class GetCurrentPlansUseCase constructor(private val plansRepository: PlansApi) {

    operator fun invoke(number: String?): Flow<Resource<CurrentPlansInfo>> {
        return plansRepository.getCurrentPlans(number).toResourceFlow()
    }
}
