/*
 * Reacts to each SIM details emission by running the ID status check, but only if a user profile
 * is already loaded.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.FlowCollector
import app.nav.HomeNavState
import ui.startup.StartupChecker

class SimDetailsSink(
    private val viewModel: UDSHomeViewModel,
    private val navState: HomeNavState
) : FlowCollector<SIMDetails> {
    override suspend fun emit(value: SIMDetails) {
        collectSimDetails(value)
    }

    private suspend fun collectSimDetails(details: SIMDetails) {
        // This reads the profile value at the moment of emission. If the profile arrives later,
        // this emission does nothing, and UserProfileSink runs the same check at that point.
        val profile = viewModel.userProfileStateFlow.value
        if (profile != null) {
            StartupChecker.handleIdStatus(navState.context)
        }
    }
}
