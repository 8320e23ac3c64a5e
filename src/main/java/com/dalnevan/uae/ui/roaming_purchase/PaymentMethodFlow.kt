/*
 * Turns a payment-method result flow into a Unit flow; collecting it writes each result into the
 * view model's state through a fresh PaymentMethodCollector.
 */
package com.dalnevan.uae.ui.roaming_purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.payment.ui.PaymentMethodUiState
import app.result.Result2

internal class PaymentMethodFlow(
    private val upstream: Flow<Result2<PaymentMethodUiState>>,
    private val vm: RoamingPurchaseViewModel,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            PaymentMethodCollector(
                collector,
                vm,
            )
        )
    }

}
