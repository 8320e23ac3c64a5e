/*
 * Registers two navigation destinations that both show screens backed by the same
 * UpdateFamilyAccountsViewModel. Each destination looks up the back stack entry for
 * UpdateFamilyAccountsRoute and asks Hilt for the view model scoped to that entry. The termination
 * screen therefore reads and changes the state the family accounts screen set up, as long as that
 * route is still on the back stack.
 */
package com.dalnevan.uae.feature.idupdate.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dalnevan.uae.feature.idupdate.view.termination.IdUpdateTerminationScreen
import app.zalvetix.UpdateFamilyAccountsScreen
import app.zalvetix.UpdateFamilyAccountsViewModel

fun NavGraphBuilder.addTerminationDestination(
    navController: NavHostController,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    composable<NavigationEvent.IdUpdateTerminationScreenRoute>(
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null
    ) { backStackEntry ->
        // The view model is shared with the family accounts destination, so it is scoped to that entry.
        val familyAccountsParentEntry =
            remember(backStackEntry) {
                // getBackStackEntry throws if no UpdateFamilyAccountsRoute entry is on the back
                // stack, so this destination must only be opened on top of the family accounts
                // route. Keying remember on backStackEntry repeats the lookup only when this
                // destination's own entry changes.
                navController.getBackStackEntry<NavigationEvent.UpdateFamilyAccountsRoute>()
            }

        // Passing the parent entry as the owner makes Hilt return the instance already stored
        // there rather than a new one scoped to this screen.
        val updateFamilyAccountsViewModel = hiltViewModel<UpdateFamilyAccountsViewModel>(familyAccountsParentEntry)
        IdUpdateTerminationScreen(
            viewModel = updateFamilyAccountsViewModel,
            onNavigationEvent = onNavigationEvent
        )
    }
}

fun NavGraphBuilder.addConfirmationDestination(
    navController: NavHostController,
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    composable<NavigationEvent.UpdateFamilyAccountsRoute>(
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null
    ) { backStackEntry ->
        val familyAccountsParentEntry =
            remember(backStackEntry) {
                // This destination is itself UpdateFamilyAccountsRoute, so the lookup finds the
                // topmost entry with that route, which is normally this destination's own entry.
                navController.getBackStackEntry<NavigationEvent.UpdateFamilyAccountsRoute>()
            }

        // Creating the view model on this entry is what lets the termination destination later
        // reuse the same instance.
        val updateFamilyAccountsViewModel = hiltViewModel<UpdateFamilyAccountsViewModel>(familyAccountsParentEntry)
        UpdateFamilyAccountsScreen(
            viewModel = updateFamilyAccountsViewModel,
            onNavigationEvent = onNavigationEvent
        )
    }
}
