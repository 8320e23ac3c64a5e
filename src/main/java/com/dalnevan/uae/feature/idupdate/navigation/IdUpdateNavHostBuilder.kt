/*
 * Builds the NavHost for the ID update flow and one event handler that every destination reports
 * to, including those added by the graph extensions. The handler decides per event: back pops the
 * stack or closes the activity, and back to profile closes it. Store locator and external URLs
 * open outside the graph, login routes are dropped, and every other event is navigated to as a
 * route.
 */
package com.dalnevan.uae.feature.idupdate.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.extensions.findActivity
import app.idupdate.ui.IdUpdateScreen
import app.nav.AppNavigator
import idupdate.success.SuccessScreen
import symevel.SymeVelScreen

/** The ID update flow of UDSIDUpdateActivity: its destinations, and where each navigation event leads. */
object IdUpdateNavHostBuilder {

    @Composable
    fun IdUpdateNavHost(navController: NavHostController, startDestination: NavigationEvent) {
        val context = LocalContext.current
        // A new lambda is built each time this composable runs, and the same one goes to each
        // screen, so all of them share the same routing rules.
        val onNavigationEvent: (NavigationEvent) -> Unit = { event ->
            when (event) {
                // Back leaves the activity once the flow's first screen is reached.
                NavigationEvent.NavigateBack ->
                    if (!navController.popBackStack()) context.findActivity()?.finish()
                // Closes the activity whatever is on the back stack, unlike NavigateBack.
                NavigationEvent.NavigateBackToProfile -> context.findActivity()?.finish()
                NavigationEvent.StoreLocatorRoute -> AppNavigator.openStoreLocator(context, false)
                is NavigationEvent.OpenBelmeTraAppRoute -> AppNavigator.openUrl(context, event.url)
                // No destination in this graph for the login routes.
                is NavigationEvent.LoginRoute, is NavigationEvent.BelmeTraLoginRoute -> Unit
                else -> navController.navigate(event)
            }
        }
        NavHost(navController = navController, startDestination = startDestination) {
            composable<NavigationEvent.IdUpdateMethodsRoute> {
                SymeVelScreen(onNavigationEvent = onNavigationEvent)
            }
            composable<NavigationEvent.IdUpdateSuccessRoute> {
                SuccessScreen(onNavigationEvent = onNavigationEvent)
            }
            composable<NavigationEvent.NavigateToIdStatusRoute> {
                // toRoute decodes this entry's arguments back into the route object, and the
                // status it holds is handed to the screen.
                IdUpdateScreen(idStatus = it.toRoute<NavigationEvent.NavigateToIdStatusRoute>().getIdUpdateStatus(), onNavigationEvent = onNavigationEvent)
            }
            // Back from these destinations goes through the same handler, so it also closes the
            // activity when there is nothing left to pop.
            idUpdateNavigation(onBack = { onNavigationEvent(NavigationEvent.NavigateBack) }, onNavigationEvent = onNavigationEvent)
            idUpdateFailureNavigation(onNavigationEvent)
            addConfirmationDestination(navController, onNavigationEvent)
            addTerminationDestination(navController, onNavigationEvent)
        }
    }
}
