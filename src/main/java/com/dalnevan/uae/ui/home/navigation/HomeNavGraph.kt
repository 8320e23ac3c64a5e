/*
 * Registers the home route and navigates to it. Inside the route, a nested NavHost with its own
 * controller shows HomePage for HomeScreen, passing in the shared VirginState. navigateToHome
 * reuses a saved back stack instead of stacking copies of the route.
 */
package com.dalnevan.uae.ui.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.nav.HomeNavState as VirginState
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import homepage.HomeScreen as HomePage

fun NavGraphBuilder.addHomeGraph(
    virginState: VirginState
) {
    composable<NavigationRoute.HomeNavigationRoute> {
        // A separate controller, so navigation inside this nested host leaves the outer
        // controller's back stack alone.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = HomeScreen,
        ) {
            composable<HomeScreen>{
                HomePage(virginState)
            }

        }
    }
}

fun NavController.navigateToHome() {
    navigate(NavigationRoute.HomeNavigationRoute){
        configureHomeNavOptions(this@navigateToHome)
    }
}

private fun NavOptionsBuilder.configureHomeNavOptions(navController: NavController){
    launchSingleTop = true
    restoreState = true
    // Pops back to the graph's start destination and saves the popped state; restoreState brings
    // it back on return, and launchSingleTop stops a duplicate entry.
    popUpTo(navController.graph.findStartDestination().id){
        configureSaveState()
    }
}

private fun PopUpToBuilder.configureSaveState(){
    saveState = true
}
