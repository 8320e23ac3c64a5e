package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Usable wherever a composable taking a scope and a back stack entry is expected. Its body draws
 * TelvoRia.
 */
internal class RouteContentOne(
    private val activity: UDSDemoActivity
) : Screen {

    @Composable
    private fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // activity.udsDemoViewModel is read on every composition, so the screen gets whatever value the
        // activity holds at that moment.
        activity.TelvoRia(activity.udsDemoViewModel)
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        renderContent(scope, entry)
    }
}
