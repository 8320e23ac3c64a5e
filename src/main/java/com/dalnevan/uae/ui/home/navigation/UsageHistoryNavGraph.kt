/*
 * Adds the usage history route and navigates to it, with the same single-top, save and restore
 * back-stack rules as the home and roaming routes. Unlike those routes, no nested NavHost is built
 * here.
 */
package com.dalnevan.uae.ui.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import app.nav.HomeNavState as VirginState
import com.dalnevan.uae.domain.models.navigation.NavigationRoute

fun NavController.navigateToUsageHistory() {
    navigate(NavigationRoute.UsageHistoryNavigationRoute){
        configureUsageHistoryNavOptions(this@navigateToUsageHistory)
    }
}

private fun NavOptionsBuilder.configureUsageHistoryNavOptions(navController: NavController){
    launchSingleTop = true
    restoreState = true
    popUpTo(navController.graph.findStartDestination().id){
        configureSaveState()
    }
}

private fun PopUpToBuilder.configureSaveState(){
    saveState = true
}


fun NavGraphBuilder.addUsageHistoryGraph(
    virginState: VirginState,
) {
    // The route's content is taken directly from HomeNavigationContent.planDetailsContent instead
    // of being written inline.
    composable<NavigationRoute.UsageHistoryNavigationRoute>(
        content = HomeNavigationContent.planDetailsContent,
    )
}
