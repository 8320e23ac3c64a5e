/*
 * Fetches the payment breakdown for a product code as a Resource flow. Callers use the named
 * method, since there is no invoke.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.PlansApi

import com.dalnevan.uae.model.PaymentBreakdown

import kotlinx.coroutines.flow.Flow

import resource.Resource
import resource.toResourceFlow

class GetPaymentBreakdownUseCase constructor(private val plansRepository: PlansApi) {

    fun getPaymentBreakdown(productCode: String): Flow<Resource<PaymentBreakdown>> {
        return plansRepository.getPaymentBreakdown(productCode).toResourceFlow()
    }
}
