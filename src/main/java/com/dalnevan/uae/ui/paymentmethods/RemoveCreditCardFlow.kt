package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.model.OrderDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

/**
 * Flow that collects remove credit card operation results
 * 
 * Handles loading, error, and success states and updates UI state accordingly.
 * 
 * @param source The application flow of results
 * @param viewModel The ViewModel instance for UI state updates
 */
class RemoveCreditCardFlow(
    private val source: Flow<Result<OrderDetails>>,
    private val viewModel: PaymentMethodsViewModel
) : Flow<Any> {
    /**
     * Each call wraps the collector anew and re-collects the source, so the state updates run once
     * per collector.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(RemoveCreditCardCollector(collector, viewModel))
    }
}
