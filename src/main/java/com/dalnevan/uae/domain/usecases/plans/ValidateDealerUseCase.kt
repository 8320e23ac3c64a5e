/*
 * Sends the dealer code to the reactivate call of the deactivated-numbers API and wraps its
 * outcome as a payload-less Resource2 flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import app.remote.DeactivatedNumbersApi
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class ValidateDealerUseCase(private val customerRepository: DeactivatedNumbersApi) {

    fun validateDealer(dealerCode: String): Flow<Resource2<Unit>> {
        return customerRepository.reactivateNumber(dealerCode).toResource()

    }
}
