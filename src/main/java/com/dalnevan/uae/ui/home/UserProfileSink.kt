/*
 * Runs the startup checks, using the nav state's context, for every non-null profile that is
 * emitted.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import app.nav.HomeNavState
import ui.startup.StartupChecker

class UserProfileSink(
    private val navState: HomeNavState
) : FlowCollector<UserProfile> {
    override suspend fun emit(value: UserProfile) {
        collectProfile(value)
    }

    private suspend fun collectProfile(profile: UserProfile) {
        // These three checks run in this order on every emission, not only the first, so all of
        // them repeat whenever the profile flow emits again.
        StartupChecker.handleFirstLaunch(navState.context)
        StartupChecker.checkSimOverLimit(navState.context)
        StartupChecker.handleIdStatus(navState.context)
    }
}
