/*
 * Exposes installment registration details for one payment id, passing the id to
 * PaymentApi.fetchInstallmentDetails and wrapping that flow with asResult into Response2 values.
 */
package payments

import app.domain.PaymentApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import kotlinx.coroutines.flow.Flow

class InstallmentDetailsByIdFetcher(private val paymentsRepository: PaymentApi) {
    fun observeInstallmentDetailsById(paymentId: String): Flow<Response2<InstallmentRegistrationDetails?>> {
        return paymentsRepository.fetchInstallmentDetails(paymentId).asResult()
    }
}
