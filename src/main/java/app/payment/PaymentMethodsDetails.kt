package app.payment

import com.dalnevan.uae.domain.models.devicesubscription.ZensionDetailsTimeline
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.BalanceDetails

/**
 * The payment options of a checkout: the default and the pay-now methods, the pay-on-delivery and
 * ZAAM offers if any, the wallet balance (only read when a wallet method exists) and the first ZAAM
 * timeline entry.
 */
data class PaymentMethodsDetails(
    val defaultPaymentMethod: CustomerPaymentMethod?,
    val immediatePaymentMethods: MutableList<CustomerPaymentMethod>,
    val onDeliveryPayment: CustomerPaymentMethod?,
    val zensionPayment: CustomerPaymentMethod?,
    val walletBalanceDetails: BalanceDetails?,
    val zensionDetailsTimeline: ZensionDetailsTimeline?,
)
