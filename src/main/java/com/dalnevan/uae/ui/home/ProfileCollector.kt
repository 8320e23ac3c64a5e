/*
 * For each profile it receives, runs the startup dialog checks against the state's context in a
 * fixed order: session reset, then the SIM limit warning, then ID status.
 */
package com.dalnevan.uae.ui.home

import navigation.VirginState
import app.startup.StartupDialogs
import com.dalnevan.uae.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(
    private val state: VirginState
) : FlowCollector<UserProfile> {
    override suspend fun emit(value: UserProfile) = emitProfile(value)

    private suspend fun emitProfile(profile: UserProfile) {
        StartupDialogs.handleSessionReset(state.context)
        StartupDialogs.showSimLimitWarning(state.context)
        StartupDialogs.handleIdStatus(state.context)
    }
}
