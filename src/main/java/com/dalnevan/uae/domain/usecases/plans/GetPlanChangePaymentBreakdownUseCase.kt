/*
 * Requests the payment breakdown for changing a number's plans. It forwards the new plan ids, the
 * new number plan count and the change/upgrade flag in that order, and wraps the result as a
 * Resource flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import com.dalnevan.uae.model.PaymentBreakdown

import kotlinx.coroutines.flow.Flow

import resource.Resource
import resource.toResourceFlow

class GetPlanChangePaymentBreakdownUseCase(private val plansRepository: PlansApi) {

    operator fun invoke(
        number: String,
        newPlanIds: String,
         newNumberPlanCount: Int,
         isChangeUpgrade: Boolean
    ): Flow<Resource<PaymentBreakdown>> {
        return plansRepository.getPlanPaymentBreakdown(
            number,
            newPlanIds,
            newNumberPlanCount,
            isChangeUpgrade
        ).toResourceFlow()
    }
}
