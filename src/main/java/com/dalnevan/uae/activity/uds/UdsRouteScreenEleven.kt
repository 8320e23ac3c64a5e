/*
 * NavHost route content: invoke delegates to renderScreen, which composes ControlsScreen with the
 * activity's udsDemoViewModel.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class UdsRouteScreenEleven(private val activity: UDSDemoActivity) : Screen {

    @Composable
    private fun renderScreen() {
        // ControlsScreen is reached through the activity as receiver, so it is a member or
        // extension of UDSDemoActivity.
        activity.ControlsScreen(activity.udsDemoViewModel)
    }

    /**
     * What the NavHost draws for this route.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) = renderScreen()
}
