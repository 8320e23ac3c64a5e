/*
 * Drops null profiles from the view model's flow and runs the startup checks on each remaining
 * one.
 */
package com.dalnevan.uae.ui.home

import app.nav.HomeNavState

internal suspend fun collectUserProfile(viewModel: UDSHomeViewModel, navState: HomeNavState) {
    UserProfileFlowFilter(viewModel.userProfileStateFlow).collect(UserProfileSink(navState))
}
