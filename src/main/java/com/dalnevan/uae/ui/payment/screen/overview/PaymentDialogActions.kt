/*
 * Routes overview callbacks to dialogs and the view model. A reset opens the reset dialog, and a
 * text change requests an invoice fetch. Selecting a transaction stores it and then opens the
 * transaction dialog.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.runtime.MutableState
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsViewModel
import com.dalnevan.uae.uds.popups.dialog.DialogState
import payment.PaymentHistoryIntent
import payment3.PaymentTransactionDetails

class PaymentDialogActions internal constructor(
    val transactionDialog: DialogState,
    val selectedTransaction: MutableState<PaymentTransactionDetails>,
    val viewModel: PaymentHistoryDetailsViewModel,
    val resetDialog: DialogState
) : OverviewCallbacks {
    override fun onReset() {
        resetDialog.show()
    }

    override fun onTextChanged(value: String?) {
        // The new value, null included, goes unchanged into a FetchPaymentInvoice intent.
        viewModel.proceed(PaymentHistoryIntent.FetchPaymentInvoice(value))
    }

    override fun onSelectionChanged(transaction: PaymentTransactionDetails) {
        // The transaction is stored before the dialog is shown, so the dialog has the chosen
        // transaction when it opens.
        selectedTransaction.value = transaction
        transactionDialog.show()
    }
}
