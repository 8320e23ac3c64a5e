package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * What one destination of the demo's NavHost draws; NavHostContent registers each route with it.
 */
internal interface Screen {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry)
}
