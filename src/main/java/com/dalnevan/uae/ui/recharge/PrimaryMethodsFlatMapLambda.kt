/*
 * For each upstream result, whatever its kind or data, collects viewModel.getPrefsFlow afresh and
 * forwards all of its states into the collector.
 */
package com.dalnevan.uae.ui.recharge

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PrimaryMethodsFlatMapLambda(
    private val viewModel: RechargeActivityViewModel
) : suspend FlowCollector<RechargeActivityViewModel.PaymentPreferencesUiState>.(Result2<*>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<RechargeActivityViewModel.PaymentPreferencesUiState>,
        result: Result2<*>,
    ) {
        collector.emitAll(viewModel.getPrefsFlow())
    }
}
