/*
 * Exposes a customer's payment methods as a flow of Result2 values by delegating the fetch to
 * CustomerDataApi.
 */
package payment.methods

import app.domain.CustomerDataApi
import app.result.Result2
import app.result.toResultFlow
import com.dalnevan.uae.model.PaymentMethodsInfo
import kotlinx.coroutines.flow.Flow

class PaymentMethodsUseCase(
    private val repository: CustomerDataApi
) {
    /**
     * Passes customerId to the repository unchanged and wraps its flow with toResultFlow.
     */
    fun loadPaymentMethods(
        customerId: String
    ): Flow<Result2<List<PaymentMethodsInfo>>> = repository.fetchPaymentMethods(customerId)
        .toResultFlow()
}
