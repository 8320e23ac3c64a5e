package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.model.OrderDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2

/**
 * map { result -> ... } из addCreditCard: каждый результат обновляет состояние экрана, дальше уходит Unit.
 */
internal class AddCreditCardFlowCollector(
    private val source: Flow<Result2<OrderDetails>>,
    private val viewModel: PaymentMethodsViewModel,
) : Flow<Unit> {

    /**
     * Each collection builds a new emitter, so every collector applies the screen-state updates
     * itself.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(AddCreditCardFlowEmitter(collector, viewModel))
    }
}
