/*
 * Collects the view model's profile state through ProfileFlow, which drops nulls, and hands each
 * profile to ProfileCollector.
 */
package com.dalnevan.uae.ui.home

import navigation.VirginState

class ProfileCollectContinuation(
    private val viewModel: HomeViewModel,
    private val state: VirginState
) {
    suspend fun run() {
        ProfileFlow(viewModel.profileState).collect(
            ProfileCollector(state)
        )
    }
}
