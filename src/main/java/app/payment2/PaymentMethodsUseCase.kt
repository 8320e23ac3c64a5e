/*
 * Exposes the account API's payment methods for a given msisdn as a flow of Resource-wrapped
 * lists.
 */
package app.payment2

import app.remote.AccountApi
import resource.Resource
import resource.asResourceFlow
import com.dalnevan.uae.model.PaymentMethodsInfo
import kotlinx.coroutines.flow.Flow

class PaymentMethodsUseCase(private val repository: AccountApi) {
    fun paymentMethods(
        msisdn: String,
    ): Flow<Resource<List<PaymentMethodsInfo>>> {
        // asResourceFlow adapts the API call's result to the returned Resource flow type.
        return repository.getPaymentMethods(
            msisdn,
        ).asResourceFlow()
    }
}
