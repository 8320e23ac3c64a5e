/*
 * On each SIM details update, reruns the ID status startup check against the state's context.
 */
package com.dalnevan.uae.ui.home

import navigation.VirginState
import app.startup.StartupDialogs
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.FlowCollector

class SimDetailsCollector(
    private val viewModel: HomeViewModel,
    private val state: VirginState
) : FlowCollector<SIMDetails> {
    override suspend fun emit(value: SIMDetails) = emitSimDetails(value)

    private suspend fun emitSimDetails(details: SIMDetails) {
        // Reads the current profile snapshot, so updates that arrive while the profile is null are
        // skipped, not held back.
        val profile = viewModel.profileState.value
        if (profile != null) {
            StartupDialogs.handleIdStatus(state.context)
        }
    }
}
