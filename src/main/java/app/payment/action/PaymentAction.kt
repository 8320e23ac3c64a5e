/*
 * Defines the closed set of payment intents a screen can raise, each subclass carrying the inputs
 * for one step: card entry, tokenizing, 3-D Secure setup and results, and confirmation. Because
 * the class is sealed, a `when` over PaymentAction can be exhaustive with no else branch.
 */
package app.payment.action

import app.viewmodel.ViewIntent
import app.payment.PaymentMethodType
import app.cardinal.session.CardinalSession
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.ThreeDSecureVerificationResult

sealed class PaymentAction : ViewIntent {
    data class AddCreditCard(
        val jwtToken: String,
        val expiryMonth: String,
        val expiryYear: String,
        val holderName: String,
        val cvv: String,
        val cardinal: CardinalSession,
        val cardinalSessionId: String,
        val deviceFingerprintId: String,
    ) : PaymentAction()

    data object RemoveCreditCard : PaymentAction()

    /**
     * This is a plain object rather than a data object, so its toString shows the class name with
     * a hash, but equality still holds because there is only one instance.
     */
    object ClearState : PaymentAction()

    /**
     * Every field except expDate is nullable, so handlers must cope with a missing order id,
     * transaction id or JWT.
     */
    data class ConfirmCyberSourcePayment(
        val authenticationTransactionId: String?,
        val orderId: String?,
        val paymentAuthorizationResponse: String?,
        val jwt: String?,
        val expDate: String,
        val deviceFingerprintId: String?
    ) : PaymentAction()

    data class TokenizeCard(
        val cardNumber: String,
        val expiryDate: String,
        val holderName: String,
        val cvv: String
    ) : PaymentAction()

    data class Process3DSecureResult(
        val result: ThreeDSecureVerificationResult,
        val orderDetails: OrderDetails?,
        val isSuccess: Boolean
    ) : PaymentAction()

    data object DismissError : PaymentAction()

    data class SetPrimaryPaymentMethod(val type: PaymentMethodType) : PaymentAction()

    data class Setup3DSecure(val orderDetails: OrderDetails) : PaymentAction()

    data class Confirm3DSecureTransaction(
        val orderId: String,
        val responseCode: String
    ) : PaymentAction()
}
