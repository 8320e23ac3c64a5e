/*
 * Tokenises a card in one cold flow: it verifies the capture context, encrypts the card with that
 * context's key, exchanges the result for a card token, verifies that token, then checks
 * eligibility. Each step takes the first value of a PaymentApi flow, and every collection repeats
 * them all. The flow emits one CreditCardDetails or throws, leaving errors to toResultFlow.
 */
package app.payments.usecase

import app.domain.PaymentApi
import app.result.Result2
import app.result.VirginException
import app.result.toResultFlow
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.CaptureContextPayload
import com.dalnevan.uae.model.CreditCardDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TokenizeCardUseCase(
    private val paymentsRepository: PaymentApi
) {
    fun tokenizeCard(
        cardNumber: String,
        holderName: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String
    ): Flow<Result2<CreditCardDetails>> =
        flow {
            val captureContext = paymentsRepository.fetchFlexKey().first()
            // keyId is used as the capture-context token: it is verified here and later sent as
            // the payload's context, and !! throws if it is null.
            val capture = captureContext.keyId!!
            val headerToken = CardJwtHelper.verifyJwtToken(capture, paymentsRepository)

            // ignoreUnknownKeys lets decoding skip payload fields that CaptureContextPayload
            // doesn't declare.
            val json = Json { ignoreUnknownKeys = true }
            val contextPayload = json.decodeFromString<CaptureContextPayload>(
                headerToken.payload.toString()
            )
            val params = CardParams(cardNumber, holderName, expiryMonth, expiryYear, cvv)
            val jwtToken =
                CardJwtHelper.buildJwt(params, contextPayload.flx.jwk, capture)

            val cardJwtToken = paymentsRepository
                .fetchPaymentStatus(jwtToken)
                .first()

            // The result is discarded; this call only makes the flow throw if the returned card
            // token fails verification.
            CardJwtHelper.verifyJwtToken(cardJwtToken, paymentsRepository)

            // This expects a two-digit expiryYear: "08" and "27" give "08/2027".
            val response = paymentsRepository
                .checkCreditCardEligibility(
                    params.cardNumber.takeLast(6),
                    params.expiryMonth + "/20" + params.expiryYear
                )
                .first()

            if (response.isEligible) {
                emit(
                    CreditCardDetails().apply {

                        this.cardJwtToken = cardJwtToken

                        this.cardNumber = params.cardNumber

                        this.expiryDate =
                            try {
                                // Lenient parsing turns "08/27" into 1 August 2027 in the default
                                // time zone and rolls "13/27" into January 2028; only unparseable
                                // text falls back to the current date.
                                SimpleDateFormat(
                                    "MM/yy",
                                    Locale.US
                                ).parse("${params.expiryMonth}/${params.expiryYear}")
                            } catch (
                                e: Exception
                            ) {
                                Date()
                            }

                        this.holderName = params.holderName
                        this.cvv = params.cvv
                    }
                )
            } else throw VirginException(
                VirginError().apply {
                    errorMessage = response.message ?: "Card not eligible"
                }
            )
        }.toResultFlow()
}
