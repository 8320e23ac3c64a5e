/*
 * Exposes installment registration details without an id, wrapping the flow from
 * PaymentApi.fetchInstallmentRegistration with asResult; the details inside each Response2 may be
 * null.
 */
package payments

import app.domain.PaymentApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import kotlinx.coroutines.flow.Flow

class InstallmentDetailsFetcher(private val paymentsRepository: PaymentApi) {
    fun observeInstallmentDetails(): Flow<Response2<InstallmentRegistrationDetails?>> {
        return paymentsRepository.fetchInstallmentRegistration().asResult()
    }
}
