/*
 * Passes a number and any count of IDs, including none, to PaymentApi.submitPaymentRequest and
 * wraps its Unit flow with toResultFlow.
 */
package app.payments.usecase

import app.domain.PaymentApi
import app.result.Result2
import app.result.toResultFlow
import kotlinx.coroutines.flow.Flow

class ReferenceLookupUseCase(
    private val paymentsRepository: PaymentApi
) {
    fun lookupByIds(
        number: String,
        vararg ids: String
    ): Flow<Result2<Unit>> {
        return paymentsRepository.submitPaymentRequest(
            number,
            *ids
        ).toResultFlow()
    }
}
