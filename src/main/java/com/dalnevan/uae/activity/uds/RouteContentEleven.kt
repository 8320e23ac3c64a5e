package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Composable content for a destination. Invoking it shows MenusScreen with the owning activity and
 * that activity's view model.
 */
class RouteContentEleven(
    private val activity: UDSDemoActivity
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    private fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        MenusScreen(activity, activity.viewModel)
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        renderContent(scope, entry)
    }
}
