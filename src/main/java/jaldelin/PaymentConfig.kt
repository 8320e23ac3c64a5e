/*
 * Carries a payment's method type, CVV, pending-check flag and verification hash.
 */
package jaldelin

import app.payment.PaymentMethodType

data class PaymentConfig(
    val paymentMethodType: PaymentMethodType?,
    val cvv: String?,
    val skipPendingCheck: Boolean = false,
    val verificationHash: String? = null,
)
