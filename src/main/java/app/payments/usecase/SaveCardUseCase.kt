/*
 * Sends a card token, nickname, scheme ID, callback URL, expiry and CVV to
 * PaymentApi.payForServicesWithCard and wraps the flow with toResultFlow.
 */
package app.payments.usecase

import app.domain.PaymentApi
import app.result.Result2
import app.result.toResultFlow
import com.dalnevan.uae.model.PayForServices
import kotlinx.coroutines.flow.Flow

class SaveCardUseCase(
    private val paymentsRepository: PaymentApi
) {
    fun saveCard(
        cardJwtToken: String?,
        cardNickName: String?,
        cardSchemeId: String?,
        callBackUrl: String?,
        expDate: String,
        cvv: String?
    ): Flow<Result2<PayForServices>> {
        // Only expDate is non-null; the other values are passed through as given, nulls included.
        return paymentsRepository.payForServicesWithCard(
            cardJwtToken,
            cardNickName,
            cardSchemeId,
            callBackUrl,
            expDate,
            cvv
        ).toResultFlow()
    }
}
