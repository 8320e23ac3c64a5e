/*
 * Keeps the selected bottom navigation tab in step with the nav controller. Every destination
 * change maps the route's first path segment to a tab and hands that tab to the view model.
 */
package com.dalnevan.uae.ui.home

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import com.dalnevan.uae.uds.navigation.BottomNavItem
import app.nav.HomeNavState

object HomeNavDestinationListener {
    /**
     * Each call adds one more listener and none is removed here, so calling this twice makes every
     * destination change select a tab twice.
     */
    fun register(navState: HomeNavState, viewModel: UDSHomeViewModel) {
        navState.navController.addOnDestinationChangedListener { controller, destination, args ->
            syncBottomNavItem(viewModel, controller, destination, args)
        }
    }

    private fun syncBottomNavItem(viewModel: UDSHomeViewModel, controller: NavController, destination: NavDestination, args: Bundle?) {
        // Map the destination's base route to its bottom nav item, Home for anything else
        val base = destination.route?.split("/")?.firstOrNull()
        val item = when (base) {
            NavigationRoute.PlansNavigationRoute::class.qualifiedName -> BottomNavItem.Plan
            NavigationRoute.RoamingNavigationRoute::class.qualifiedName -> BottomNavItem.Roaming
            NavigationRoute.PaymentsNavigationRoute::class.qualifiedName -> BottomNavItem.Payments
            else -> BottomNavItem.Home
        }
        viewModel.selectBottomNav(item)
    }
}
