/*
 * Hands top app bar rendering to a static helper on UDSHomeActivity, along with the nav state's
 * topBarState.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.runtime.Composable
import app.nav.HomeNavState

class HomeContentRenderer(
    private val activity: UDSHomeActivity,
    private val navState: HomeNavState
) {
    @Composable
    fun renderContent() {
        UDSHomeActivity.callTopAppBarContent(activity, navState, navState.topBarState)
    }
}
