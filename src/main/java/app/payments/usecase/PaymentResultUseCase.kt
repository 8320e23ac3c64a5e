/*
 * Asks PaymentApi.payForServices for the outcome of an order and response code, wrapped by
 * toResultFlow.
 */
package app.payments.usecase

import app.domain.PaymentApi
import app.result.Result2
import app.result.toResultFlow
import com.dalnevan.uae.model.PayForServices
import kotlinx.coroutines.flow.Flow

class PaymentResultUseCase(
    private val paymentsRepository: PaymentApi
) {
    fun fetchPaymentResult(
        orderId: String,
        responseCode: String,
        isIndicatorTypeSubscription: Boolean = false
    ): Flow<Result2<PayForServices>> {
        // Callers that omit the flag send false.
        return paymentsRepository.payForServices(orderId, responseCode, isIndicatorTypeSubscription).toResultFlow()
    }
}
