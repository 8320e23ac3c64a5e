package com.dalnevan.uae.ui.home.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

object PlanDetailsDestinationContent {

    /**
     * Adds the plan details destination to the NavGraphBuilder.
     * 
     * @param navGraphBuilder The NavGraphBuilder
     */
    private fun addPlanDetailsDestination(navGraphBuilder: NavGraphBuilder) {
        // This is the only destination in this graph, and it shows the usage details content.
        navGraphBuilder.composable<PlanDetailsRoute>(
            content = HomeNavigationContent.usageDetailsContent
        )
    }

    /**
     * Renders the plan details destination content with its own NavHost.
     * 
     * @param scope The AnimatedContentScope
     * @param backStackEntry The NavBackStackEntry
     */
    @Composable
    fun Render(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Each call site gets a fresh controller, so this inner stack is independent of any
        // enclosing NavHost. It starts on PlanDetailsRoute and has nowhere else to go.
        NavHost(
            navController = rememberNavController(),
            startDestination = PlanDetailsRoute
        ) {
            addPlanDetailsDestination(this)
        }
    }
}
