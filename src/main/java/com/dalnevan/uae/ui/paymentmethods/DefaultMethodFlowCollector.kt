/*
 * Collecting this flow collects payment-preferences results through a DefaultMethodFlowEmitter,
 * which writes each one into the view model's paymentPreferencesState and emits one Unit
 * downstream per result.
 */
package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import payment4.PaymentPreferencesUiState
import app.result.Result2

/** map { result -> ... } из fetchDefaultPaymentMethod: результат переносится в состояние платёжных настроек. */
internal class DefaultMethodFlowCollector(
    private val source: Flow<Result2<PaymentPreferencesUiState>>,
    private val viewModel: PaymentMethodsViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(DefaultMethodFlowEmitter(collector, viewModel))
    }
}
