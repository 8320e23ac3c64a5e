/*
 * Registers the ID-update failure destination on a navigation graph, with every transition turned
 * off. When the screen opens, it decodes the route's arguments, gets a Hilt-scoped view model and
 * hands it the route's error once. It then shows the failure screen, which reports navigation
 * events back to the caller.
 */
package com.dalnevan.uae.feature.idupdate.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import idupdate.error.IdUpdateFailureViewModel
import idupdate.error.IdUpdateScreen
import navigation.VirginErrorNavType
import kotlin.reflect.typeOf

fun NavGraphBuilder.idUpdateFailureNavigation(onNavigationEvent: (event: IdUpdateNavigationRoute) -> Unit,) {
    // The type map tells navigation how to decode the nullable VirginError argument; without
    // VirginErrorNavType.instance, toRoute could not rebuild this route.
    composable<IdUpdateNavigationRoute.IdUpdateFailureRoute>(
        typeMap = mapOf(typeOf<VirginError?>() to VirginErrorNavType.instance),
        enterTransition = { enterTransitionNone() },
        exitTransition = { exitTransitionNone() },
        popEnterTransition = { popEnterTransitionNone() },
        popExitTransition = { popExitTransitionNone() }
    ) {
        // Keying remember on the back stack entry decodes the route only once per entry, not on
        // every recomposition.
        val args = remember(it) { it.toRoute<IdUpdateNavigationRoute.IdUpdateFailureRoute>() }

        val viewModel = hiltViewModel<IdUpdateFailureViewModel>()

        // A Unit key runs this effect only when the destination first enters composition, so the
        // error is not handed over again on recomposition; a null error is passed through
        // unchanged.
        LaunchedEffect(Unit) {
            viewModel.handleError(args.error)
        }

        IdUpdateScreen(
            onNavigationEvent = onNavigationEvent,
            viewModel = viewModel
        )
    }
}
/**
 * This helper and the three below it all return None, so the screen appears and leaves without
 * animation.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransitionNone() =
    EnterTransition.None

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransitionNone() =
    ExitTransition.None

private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransitionNone() =
    EnterTransition.None

private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransitionNone() =
    ExitTransition.None
