package com.dalnevan.uae.ui.home.navigation

import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.nav.HomeNavState as VirginState
import up.HomePlanScreen
import com.dalnevan.uae.domain.models.navigation.NavigationRoute

/**
 * Navigates to the Plans navigation destination.
 */
fun NavController.navigateToPlanDetails() {
    // Switches to Plans the way bottom navigation usually does: it keeps a single copy and
    // restores its saved state.
    navigate(NavigationRoute.PlansNavigationRoute) { configurePlansOptions(this) }
}

/**
 * Configures navigation options for Plans navigation.
 * 
 * @param navOptions The NavOptionsBuilder to configure
 */
private fun NavController.configurePlansOptions(navOptions: NavOptionsBuilder) {
    navOptions.launchSingleTop = true
    navOptions.restoreState = true
    // Popping to the graph's start with saveState stores the popped back stack, and restoreState
    // brings the Plans stack back instead of starting fresh.
    navOptions.popUpTo(graph.findStartDestination().id) {
        configurePlansPopUp(this)
    }
}

/**
 * Configures popUpTo options for Plans navigation.
 * 
 * @param popUpToBuilder The PopUpToBuilder to configure
 */
private fun configurePlansPopUp(popUpToBuilder: PopUpToBuilder) {
    popUpToBuilder.saveState = true
}

/**
 * Navigates to the Plan Details navigation destination.
 */
fun NavController.navigateToPlanDetailsRoute() {
    navigate(PlanDetailsRoute) { configurePlanDetailsOptions(this) }
}

/**
 * Configures navigation options for Plan Details navigation.
 * 
 * @param navOptions The NavOptionsBuilder to configure
 */
private fun NavController.configurePlanDetailsOptions(navOptions: NavOptionsBuilder) {
    navOptions.launchSingleTop = true
    navOptions.restoreState = true
    // Popping to PlanDetailsScreen, which is not inclusive, keeps the child stack at most two
    // deep: PlanDetailsScreen, then PlanDetailsRoute.
    navOptions.popUpTo(PlanDetailsScreen) {
        configurePlanDetailsPopUp(this)
    }
}

/**
 * Configures popUpTo options for Plan Details navigation.
 * 
 * @param popUpToBuilder The PopUpToBuilder to configure
 */
private fun configurePlanDetailsPopUp(popUpToBuilder: PopUpToBuilder) {
    popUpToBuilder.saveState = true
}

/**
 * Adds the Plans navigation destination to the NavGraphBuilder.
 * 
 * @param virginState The VirginState instance
 */
fun NavGraphBuilder.addPlansDestination(virginState: VirginState) {
    composable<NavigationRoute.PlansNavigationRoute> {
        // The nested controller lives in this destination's composition, so its back stack is
        // separate from the outer one.
        val childNavController = rememberNavController()
        // When the outer graph leaves the Plans route, drop the nested details entry before the
        // child state is saved, so Plans reopens on its overview.
        DisposableEffect(childNavController) {
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                if (destination.route != NavigationRoute.PlansNavigationRoute::class.qualifiedName &&
                    childNavController.currentDestination?.route == PlanDetailsRoute::class.qualifiedName
                ) {
                    childNavController.popBackStack()
                }
            }
            virginState.navController.addOnDestinationChangedListener(listener)
            onDispose { virginState.navController.removeOnDestinationChangedListener(listener) }
        }
        NavHost(
            navController = childNavController,
            startDestination = PlanDetailsScreen
        ) {
            buildNavHost(virginState, childNavController, this)
        }
    }
}

/**
 * Builds the nested NavHost for Plan Details navigation.
 * 
 * @param virginState The VirginState instance
 * @param childNavController The child NavController
 * @param navGraphBuilder The NavGraphBuilder
 */
private fun buildNavHost(
    virginState: VirginState,
    childNavController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    // When the outer graph has left the Plans route, drop the nested details entry
    val shouldPopBack = virginState.navController.currentDestination?.route !=
        NavigationRoute.PlansNavigationRoute::class.qualifiedName &&
        childNavController.currentDestination?.route == PlanDetailsRoute::class.qualifiedName
    
    // This is checked whenever the builder runs. Popping returns the child to PlanDetailsScreen,
    // so Plans reopens on its overview.
    if (shouldPopBack) {
        childNavController.popBackStack()
    }
    
    navGraphBuilder.composable<PlanDetailsScreen> {
        HomePlanScreen(
            virginState = virginState,
            navigateToUsage = {
                childNavController.navigateToPlanDetailsRoute()
            }
        )
    }
    // Reuses the usage details content, which hosts HomeUsageDetailsFragment.
    navGraphBuilder.composable<PlanDetailsRoute>(content = HomeNavigationContent.usageDetailsContent)
}
