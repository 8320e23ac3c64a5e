/*
 * Streams installment registration details wrapped in resource states, dropping null emissions
 * from the payment API before wrapping.
 */
package app.payments

import app.domain.PaymentApi
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource2
import resource.toResource

class InstallmentDetailsUseCase(
    private val paymentsRepository: PaymentApi,
) {


    fun getInstallmentDetails(): Flow<Resource2<InstallmentRegistrationDetails>> {
        // filterNotNull runs before toResource, so nulls never reach the wrapper.
        return toResource(
            paymentsRepository.fetchInstallmentRegistration().filterNotNull()
        )
    }

}
