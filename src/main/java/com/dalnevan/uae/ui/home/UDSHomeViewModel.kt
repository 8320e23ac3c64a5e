package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UDSHomeViewModel
{
    private inner class SimDetailsFlowCollector : FlowCollector<SIMDetails>
    {
        override suspend fun emit(simDetails: SIMDetails)
        {
            collectDetails(simDetails)
        }

        // Loads the plan, card, groups and loyalty data for the SIM in parallel.
        private suspend fun collectDetails(simDetails: SIMDetails)
        {
            // coroutineScope returns only after all four launches finish, so the next SIM is not
            // handled until then. If one fetch throws, the others are cancelled and the error
            // leaves emit.
            coroutineScope {
                launch {fetchPlanDetailsFor(simDetails)}
                launch {fetchCreditCardForSim(simDetails)}
                launch {fetchGroupsSummary(simDetails)}
                launch {fetchLoyaltyDetails(simDetails)}
            }
        }
    }

    // Refreshes only the plan for each emitted SIM, inside emit itself.
    private inner class RefreshSimDetailsFlowCollector : FlowCollector<SIMDetails>
    {
        override suspend fun emit(simDetails: SIMDetails)
        {
            collectDetails(simDetails)
        }

        private suspend fun collectDetails(simDetails: SIMDetails)
        {
            fetchPlanDetailsFor(simDetails)
        }
    }

    private inner class RefreshDetailsFlowCollector : FlowCollector<SIMDetails>
    {
        override suspend fun emit(simDetails: SIMDetails)
        {
            collectDetails(simDetails)
        }

        // Reloads the SIM and all home data for it in parallel.
        private suspend fun collectDetails(simDetails: SIMDetails)
        {
            // Same waiting and cancelling rule. loadSimDetails runs alongside the fetches, which
            // use the SIM passed in rather than the reloaded one.
            coroutineScope {
                launch {loadSimDetails()}
                launch {fetchPlanDetailsFor(simDetails)}
                launch {fetchCreditCardForSim(simDetails)}
                launch {fetchGroupsSummary(simDetails)}
                launch {fetchLoyaltyDetails(simDetails)}
                launch {observeLoginResponseFor()}
            }
        }
    }
}
