/*
 * Submits a payment receipt for an id and streams the outcome as resource states, dropping null
 * emissions.
 */
package app.payments

import app.domain.PaymentApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource2
import resource.toResource

class PaymentsUseCase(
    private val paymentsRepository: PaymentApi,
) {


    fun getPayments(paymentId : String?): Flow<Resource2<Unit>> {
        // A null id is sent as an empty string.
        return toResource(
            paymentsRepository.submitPaymentReceipt(paymentId.orEmpty()).filterNotNull()
        )
    }

}
