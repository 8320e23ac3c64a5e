/*
 * Keeps the bottom navigation selection in step with navigation. sync registers a listener on the
 * state's nav controller, and on every destination change the listener maps the route's first
 * segment to a bottom nav item and passes it to the view model.
 */
package com.dalnevan.uae.ui.home

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import navigation.VirginState
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.domain.models.navigation.NavigationRoute

class NavDestinationSyncContinuation(
    private val state: VirginState,
    private val viewModel: HomeViewModel
) {
    /**
     * Each call adds one more listener, so calling it twice reports every destination change
     * twice.
     */
    fun sync() {
        state.navController.addOnDestinationChangedListener { controller, destination, args ->
            syncBottomNavSelection(
                viewModel = viewModel, controller = controller, destination = destination, args = args
            )
        }
    }

    companion object {
        private fun syncBottomNavSelection(viewModel: HomeViewModel, controller: NavController, destination: NavDestination, args: Bundle?) {
            // The first route segment identifies the destination, independent of its arguments
            val routeRootWithoutArgs =
                destination.route?.split("/")?.getOrNull(0)
            // Route roots are compared with qualified class names. For example, the Plans route
            // class name followed by "/42" gives Plan. A null route or any other root falls
            // through to Home.
            viewModel.onBottomNavSelected(
                when (routeRootWithoutArgs) {
                    NavigationRoute.PlansNavigationRoute::class.qualifiedName -> BottomNavItem.Plan
                    NavigationRoute.RoamingNavigationRoute::class.qualifiedName -> BottomNavItem.Roaming
                    NavigationRoute.PaymentsNavigationRoute::class.qualifiedName -> BottomNavItem.Payments
                    else -> BottomNavItem.Home
                }
            )
        }
    }
}
