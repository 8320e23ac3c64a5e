/*
 * Collecting this flow collects the source through a Confirm3DSecureFlowEmitter, which updates the
 * view model's state and forwards one value per result.
 */
package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2

internal class Confirm3DSecureFlowCollector(
    private val source: Flow<Result2<*>>,
    private val viewModel: PaymentMethodsViewModel,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(Confirm3DSecureFlowEmitter(collector, viewModel))
    }
}
