package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Route content showing CommunicationCards, which gets both the activity and its viewModel.
 */
internal class UdsRouteScreenFourteen(private val activity: UDSDemoActivity) : Screen {

    @Composable
    private fun renderScreen() {
        activity.CommunicationCards(activity.udsDemoViewModel)
    }

    /**
     * What the NavHost draws for this route.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) = renderScreen()
}
