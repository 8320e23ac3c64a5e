/*
 * NavHost route content that, unlike its sibling routes, also holds the NavHostController; invoke
 * delegates to renderScreen, which composes UdsDemoScreen.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class UdsRouteScreenSixteen(
    private val controller: NavHostController,
    private val activity: UDSDemoActivity
) : Screen {

    @Composable
    private fun renderScreen() {
        // The controller given at construction is handed to UdsDemoScreen together with the
        // activity's view model.
        UdsDemoScreen(controller, activity.udsDemoViewModel)
    }

    /**
     * What the NavHost draws for this route.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) = renderScreen()
}
