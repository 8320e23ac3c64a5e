/*
 * Collecting this flow collects the CyberSource confirmation results through a
 * CyberSourceFlowEmitter, which updates the view model's state and emits one value downstream for
 * each result.
 */
package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2

/** map { result -> ... } из confirmCyberSourcePayment. */
internal class CyberSourceFlowCollector(
    private val source: Flow<Result2<*>>,
    private val viewModel: PaymentMethodsViewModel,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(CyberSourceFlowEmitter(collector, viewModel))
    }
}
