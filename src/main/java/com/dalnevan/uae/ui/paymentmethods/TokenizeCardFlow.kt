package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.model.CreditCardDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

/**
 * Flow that collects tokenized card results
 * 
 * Handles success, loading, and error states for tokenized credit card operations
 * and updates the UI state accordingly.
 * 
 * @param source The application flow of tokenized credit card details
 * @param viewModel The ViewModel instance for UI state updates
 */
class TokenizeCardFlow(
    private val source: Flow<Result<CreditCardDetails>>,
    private val viewModel: PaymentMethodsViewModel
) : Flow<Unit> {
    /**
     * Downstream only gets Unit; the card details reach consumers through the ViewModel's UI
     * state.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(TokenizeCardCollector(collector, viewModel))
    }
}
