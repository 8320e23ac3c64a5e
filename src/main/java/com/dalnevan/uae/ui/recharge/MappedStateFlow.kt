/*
 * Wraps a flow of payment preferences results. Nothing runs until it is collected; then each
 * upstream value passes through StateMapCollector, which turns it into the recharge screen's own
 * preferences state.
 */
package com.dalnevan.uae.ui.recharge

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow(
    private val upstream: Flow<Result2<paymentprefs.PaymentPreferencesUiState>>
) : Flow<RechargeActivityViewModel.PaymentPreferencesUiState> {
    override suspend fun collect(collector: FlowCollector<RechargeActivityViewModel.PaymentPreferencesUiState>) {
        upstream.collect(StateMapCollector(collector))
    }
}
