/*
 * Streams installment details for a payment id wrapped in resource states; the id is forwarded as
 * given, null included, and emissions are not null-filtered.
 */
package app.payments

import app.remote.PaymentApi
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class InstallmentStatusUseCase(
    private val paymentsRepository: PaymentApi,
) {


    fun getInstallmentStatus(paymentId : String?): Flow<Resource2<InstallmentRegistrationDetails>> {
        return toResource(
            paymentsRepository.getInstalmentDetails(paymentId= paymentId)
        )
    }

}
