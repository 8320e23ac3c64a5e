/*
 * Acts as a flatMap step: for each SIM details value, null included, it forwards every state from
 * viewModel.fetchPrefs into the same collector, and it returns only when that flow completes.
 */
package com.dalnevan.uae.ui.recharge

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PrefsFlatMapLambda(
    private val viewModel: RechargeActivityViewModel
) : suspend FlowCollector<RechargeActivityViewModel.PaymentPreferencesUiState>.(SIMDetails?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<RechargeActivityViewModel.PaymentPreferencesUiState>,
        simDetails: SIMDetails?,
    ) {
        collector.emitAll(viewModel.fetchPrefs(simDetails))
    }
}
