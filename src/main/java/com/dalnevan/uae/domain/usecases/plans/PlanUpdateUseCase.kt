/*
 * Selects a plan catalogue. The map with an empty block turns each emitted value into Unit, so
 * callers get only a Resource of Unit.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import resource.Resource
import resource.toResourceFlow

class PlanUpdateUseCase constructor(private val plansRepository: PlansApi) {

    operator fun invoke(planCatalogue: String): Flow<Resource<Unit>> {
        return plansRepository.selectPlan(planCatalogue).map { }.toResourceFlow()
    }
}
