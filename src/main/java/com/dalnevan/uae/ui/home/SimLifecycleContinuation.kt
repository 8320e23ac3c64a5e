/*
 * Collects SIM details only while the activity is at least STARTED. repeatOnLifecycle cancels
 * collection on stop, restarts it on the next start, and run suspends until the activity is
 * destroyed.
 */
package com.dalnevan.uae.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import navigation.VirginState

class SimLifecycleContinuation(
    private val activity: UDSHomeActivity,
    private val viewModel: HomeViewModel,
    private val state: VirginState
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SimDetailsCollectContinuation(viewModel, state).run()
        }
    }
}
