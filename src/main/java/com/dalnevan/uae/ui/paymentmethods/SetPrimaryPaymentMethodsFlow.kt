package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

/**
 * Flow that collects set primary payment method operation results
 * 
 * Handles loading, error, and success states and updates UI state accordingly.
 * 
 * @param source The application flow of results
 * @param viewModel The ViewModel instance for UI state updates
 */
class SetPrimaryPaymentMethodsFlow(
    private val source: Flow<Result<*>>,
    private val viewModel: PaymentMethodsViewModel
) : Flow<Any> {
    /**
     * Each collect builds a new collector and re-collects the source, so the state updates run
     * once per collector.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(SetPrimaryPaymentMethodsCollector(collector, viewModel))
    }
}
