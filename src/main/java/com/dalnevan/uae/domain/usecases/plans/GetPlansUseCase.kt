/*
 * Subscribes to a data plan and a voice plan, either id nullable, passing null as the third
 * argument, and reports only a Resource of Unit.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import kotlinx.coroutines.flow.Flow

import resource.Resource
import resource.toResourceFlow

class GetPlansUseCase constructor(private val plansRepository: PlansApi) {

    fun invoke(
        dataPlanId: Int?,
        voicePlan: Int?
    ): Flow<Resource<Unit>> {
        return plansRepository.subscribePlan(
            dataPlanId,
            voicePlan,
            null
        ).toResourceFlow()
    }
}
