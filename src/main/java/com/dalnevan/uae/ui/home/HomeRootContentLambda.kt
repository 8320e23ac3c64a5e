/*
 * Renders the home root content by handing the activity, the state and its top bar state to
 * renderTopAppBar.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.runtime.Composable
import navigation.VirginState

class HomeRootContentLambda(
    private val activity: UDSHomeActivity,
    private val state: VirginState
) {

    @Composable
    fun Content() {

        val topBarState = state.topBarState

        UDSHomeActivity.renderTopAppBar(activity, state, topBarState)

    }
}
