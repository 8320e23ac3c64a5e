package payment4

import com.dalnevan.uae.ui.payment.screen.PaymentType

/** Clicks on the payments tab cards, handled by PaymentScreen. */
interface CardActions {
    fun onPaymentHistoryHelpClick()
    fun onSpendLimitClick()
    fun onChatClick()
    fun onTopUpClick()
    fun onChangeDefaultCardClick()
    fun onSpendLimitSubmit(limit: Int, min: Int, max: Int)
    fun onPaymentHistoryClick()
    fun onDisableSpendLimitClick()
    fun onSpendLimitHelpClick()
    fun onPaymentTypeClick(paymentType: PaymentType)
    // Auto-credit card clicks; PaymentScreen does not handle them yet.
    fun onMandateAutoCreditClick() {}
    fun onAutoCreditSettingsChange() {}
}
