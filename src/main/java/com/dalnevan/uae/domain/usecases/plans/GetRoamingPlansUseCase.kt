/*
 * Fetches the roaming plans available for the given service types string and wraps the repository
 * flow as a Resource flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import com.dalnevan.uae.model.AvailableRoamingPlans

import kotlinx.coroutines.flow.Flow

import resource.Resource
import resource.toResourceFlow

class GetRoamingPlansUseCase constructor(private val plansRepository: PlansApi) {

    operator fun invoke(serviceTypes: String): Flow<Resource<AvailableRoamingPlans>> {
        return plansRepository.getAvailableRoamingPlans(serviceTypes).toResourceFlow()
    }
}
