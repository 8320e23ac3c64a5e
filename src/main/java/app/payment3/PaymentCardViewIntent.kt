/*
 * One intent, asking to make a payment method type primary.
 */
package app.payment3

import app.payment.PaymentMethodType
import app.viewmodel.ViewIntent

sealed class PaymentCardViewIntent : ViewIntent {
    data class SetPreferredPaymentMethod(val selectedPaymentMethodType: PaymentMethodType) :
        PaymentCardViewIntent()
}
