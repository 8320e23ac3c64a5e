/*
 * Receives overview events: text edits, a new transaction-details selection, and reset.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import payment3.PaymentTransactionDetails

interface OverviewCallbacks {
    fun onTextChanged(value: String?)
    fun onSelectionChanged(selection: PaymentTransactionDetails)
    fun onReset()
}
