/*
 * Two composable destination lambdas, each forwarding its receiver AnimatedContentScope and
 * NavBackStackEntry to a Render function, so they can be passed directly as the content argument
 * of composable<...>() registrations.
 */
package com.dalnevan.uae.ui.home.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Both lambdas are plain vals on an object, so every destination that uses them shares one
 * instance.
 */
object HomeNavigationContent {

    /**
     * Composable content for usage details destination.
     */
    val usageDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        UsageDetailsContent.Render(
            scope = this,
            backStackEntry = it
        )
    }

    /**
     * Composable content for plan details destination.
     */
    val planDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PlanDetailsDestinationContent.Render(
            scope = this,
            backStackEntry = it
        )
    }
}
