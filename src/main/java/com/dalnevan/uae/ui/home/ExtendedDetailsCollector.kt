/*
 * Handles results of an extended SIM details fetch: loading and error results are ignored, and
 * each success stores the details on the held SIM details before the view model is sent an event
 * to open termination.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import result.onSuccess

private class ExtendedDetailsCollector(private val simDetails: SIMDetails, private val viewModel: UDSHomeViewModel) :
    FlowCollector<Result<SIMExtendedDetails>> {

    override suspend fun emit(value: Result<SIMExtendedDetails>) {
        collectDetails(value)
    }

    private suspend fun collectDetails(newValue: Result<SIMExtendedDetails>) {
        newValue.onSuccess {
            onExtendedDetails(simDetails, viewModel, it)
        }
    }

    private fun onExtendedDetails(
        simDetails: SIMDetails,
        viewModel: UDSHomeViewModel,
        it: SIMExtendedDetails
    ) {
        // Runs before the event is sent, so the SIMDetails object carried by the event already
        // holds these details.
        simDetails.setExtendedDetails(it)
        viewModel.sendEvent(HomeEvent.OpenTerminationFlow(simDetails))
    }
}
