/*
 * Lists the payment history screen's intents: fetch history for a SIM and period, fetch one
 * invoice, and change the payment type or period.
 */
package payment

import app.viewmodel.ViewIntent
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentType
import payment3.DateSelection

sealed class PaymentHistoryIntent : ViewIntent {
    data class FetchPaymentHistoryDetails(
        val simDetails: SIMDetails?,
        val paymentHistoryPeriod: HistoryPeriod
    ) : PaymentHistoryIntent()
    
    /**
     * This and the next two classes extend ViewIntent directly, so they are outside the sealed
     * PaymentHistoryIntent hierarchy.
     */
    data class FetchPaymentInvoice(val numberInvoice: String?) : ViewIntent
    data class UpdatePaymentType(val paymentType: PaymentType) : ViewIntent
    data class UpdatePaymentPeriod(
        val simDetails: SIMDetails?,
        val paymentHistoryPeriod: HistoryPeriod,
        val selection: DateSelection
    ) : ViewIntent
}
