/*
 * Mirrors the home graph for roaming. addRoamingGraph puts a nested NavHost under
 * RoamingNavigationRoute, and its one destination, RoamingPageScreen, shows RoamingScreen with the
 * shared VirginState. navigateToRoaming trims the outer back stack to its start destination,
 * saving state, so that returning restores the roaming stack.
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
import com.dalnevan.uae.ui.home.roamingpage.RoamingScreen

/**
 * Must be called on the outer controller, the one whose graph holds RoamingNavigationRoute, not on
 * the nested controller.
 */
fun NavController.navigateToRoaming() {
    navigate(NavigationRoute.RoamingNavigationRoute){
        configureRoamingNavOptions(this@navigateToRoaming)
    }
}

private fun NavOptionsBuilder.configureRoamingNavOptions(navController: NavController){
    launchSingleTop = true
    restoreState = true
    // saveState here pairs with restoreState above: without it there would be no saved state to
    // restore.
    popUpTo(navController.graph.findStartDestination().id){
        configureSaveState()
    }
}

private fun PopUpToBuilder.configureSaveState(){
    saveState = true
}


fun NavGraphBuilder.addRoamingGraph(
    virginState: VirginState,
) {
    composable<NavigationRoute.RoamingNavigationRoute> {
        // Remembered per route entry, so the nested back stack lives as long as this composable
        // entry.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = RoamingPageScreen,
        ) {
            composable<RoamingPageScreen>{
                RoamingScreen(virginState)
            }

        }
    }
}
