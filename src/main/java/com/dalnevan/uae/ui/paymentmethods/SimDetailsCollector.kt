package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector for handling SIM details operations
 * 
 * Launches coroutines in the specified CoroutineScope that pass
 * each received SIM details value to the ViewModel.
 * 
 * @param scope The CoroutineScope for launching coroutines
 * @param viewModel The ViewModel instance handling the SIM details
 */
class SimDetailsCollector(
    private val scope: CoroutineScope,
    private val viewModel: PaymentMethodsViewModel
) : FlowCollector<SIMDetails> {
    override suspend fun emit(value: SIMDetails) = handleSimDetails(value)

    suspend fun handleSimDetails(simDetails: SIMDetails) {
        // emit returns once the job is launched, so updates are not awaited, may overlap, and a
        // failure surfaces in scope rather than in the collecting flow.
        scope.launch {
            viewModel.updateSimDetails(simDetails)
        }
    }
}
