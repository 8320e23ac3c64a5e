/*
 * Fetches the latest plans for a non-null number and exposes the repository flow as a Resource
 * flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import com.dalnevan.uae.model.LatestPlansInfo

import kotlinx.coroutines.flow.Flow

import resource.Resource
import resource.toResourceFlow

class GetLatestPlansUseCase constructor(private val plansRepository: PlansApi) {

    operator fun invoke(number: String): Flow<Resource<LatestPlansInfo>> {
        return plansRepository.getLatestPlans(number).toResourceFlow()
    }
}
