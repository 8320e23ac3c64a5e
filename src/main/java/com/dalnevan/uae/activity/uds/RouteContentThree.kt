/*
 * Implements Screen for a navigation destination by composing GroupCards on the owning
 * UDSDemoActivity, passing its view model.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class RouteContentThree(
    private val activity: UDSDemoActivity
) : Screen {

    @Composable
    private fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The view model is read at call time; no copy is held here.
        activity.GroupCards(activity.udsDemoViewModel)
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        renderContent(scope, entry)
    }
}
