package app.payments

import app.remote.PaymentApi
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class PaymentsUseCase(
    private val paymentsRepository: PaymentApi,
) {


    /**
     * Cancels the payment with this id through the API; success carries Unit only.
     */
    fun getPayments(paymentId : String?): Flow<Resource2<Unit>> {
        return toResource(
            paymentsRepository.cancelPayment(id= paymentId)
        )
    }

}
