/*
 * Runs SIM details collection only while the activity is at least STARTED. Collection is cancelled
 * below that state and started afresh on return.
 */
package com.dalnevan.uae.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.nav.HomeNavState

internal suspend fun collectSimDetailsLifecycle(activity: UDSHomeActivity, viewModel: UDSHomeViewModel, navState: HomeNavState) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSimDetailsTask(viewModel, navState)
    }
}
