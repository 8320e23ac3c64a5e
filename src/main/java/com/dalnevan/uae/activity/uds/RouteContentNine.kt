/*
 * Implements Screen for a navigation destination by composing NumbersScreen with the owning
 * UDSDemoActivity's view model.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class RouteContentNine(
    private val activity: UDSDemoActivity
) : Screen {

    @Composable
    private fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Called without the activity as receiver; only the view model is taken from it.
        NumbersScreen(activity.udsDemoViewModel)
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        renderContent(scope, entry)
    }
}
