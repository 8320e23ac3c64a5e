/*
 * Implements Screen for a navigation destination by composing NotificationCardsPage on the owning
 * UDSDemoActivity, passing its view model.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class RouteContentTwelve(
    private val activity: UDSDemoActivity
) : Screen {

    @Composable
    private fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        activity.NotificationCardsPage(activity.udsDemoViewModel)
    }

    /**
     * Screen's entry point; forwards both its arguments unchanged to renderContent.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        renderContent(scope, entry)
    }
}
