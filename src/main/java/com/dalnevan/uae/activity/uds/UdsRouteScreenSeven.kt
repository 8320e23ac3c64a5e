/*
 * NavHost route content: invoke delegates to renderScreen, which composes ButtonsScreen with the
 * activity's udsDemoViewModel.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class UdsRouteScreenSeven(private val activity: UDSDemoActivity) : Screen {

    @Composable
    private fun renderScreen() {
        // ButtonsScreen gets only the view model; the activity reference stays inside this class.
        ButtonsScreen(activity.udsDemoViewModel)
    }

    /**
     * What the NavHost draws for this route.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) = renderScreen()
}
