package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Composable content for a destination. Invoking it calls LoyaltyCards, passing the owning
 * activity and the activity's current view model.
 */
internal class RouteContentFour(
    private val activity: UDSDemoActivity
) : Screen {

    @Composable
    private fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        activity.LoyaltyCards(activity.udsDemoViewModel)
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        renderContent(scope, entry)
    }
}
