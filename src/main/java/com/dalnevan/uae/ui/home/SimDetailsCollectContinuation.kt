/*
 * Collects SimStateHolder's SIM details updates and passes each update to a SimDetailsCollector
 * built with the view model and state.
 */
package com.dalnevan.uae.ui.home

import navigation.VirginState
import state.SimStateHolder

class SimDetailsCollectContinuation(
    private val viewModel: HomeViewModel,
    private val state: VirginState
) {
    suspend fun run() {
        SimStateHolder.simDetailsUpdates.collect(
            SimDetailsCollector(viewModel, state)
        )
    }
}
