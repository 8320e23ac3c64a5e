/*
 * Retrieves the payment breakdown for a mobile number, converted with toResult into a flow whose
 * value may be null.
 */
package plans3

import app.domain.PlansApi
import app.result.Result
import app.result.toResult
import com.dalnevan.uae.model.PaymentBreakdown
import kotlinx.coroutines.flow.Flow

class PaymentBreakdownUseCase(private val plansRepository: PlansApi) {

    fun getPaymentBreakdown(mobileNumber: String): Flow<Result<PaymentBreakdown?>> {
        return plansRepository.fetchPaymentBreakdown(mobileNumber).toResult()
    }
}
