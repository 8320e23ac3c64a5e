/*
 * Carries the user's choice of preferred payment method to the view model.
 */
package payment.preferences

import app.viewmodel.ViewIntent
import app.payment.PaymentMethodType

sealed class PaymentCardIntent : ViewIntent {
    data class SetPreferredPaymentMethod(
        val selectedPaymentMethodType: PaymentMethodType,
    ) : PaymentCardIntent()
}
