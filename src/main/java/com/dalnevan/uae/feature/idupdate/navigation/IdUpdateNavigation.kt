/*
 * Registers the document-sharing destination on a navigation graph. It decodes the route, builds
 * the view model from the route's account numbers, and shows the sharing screen with the caller's
 * back and navigation callbacks.
 */
package com.dalnevan.uae.feature.idupdate.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.idupdate.document.IdDocumentSharingScreen
import app.idupdate.document.IdDocumentSharingViewModel
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute

fun NavGraphBuilder.idUpdateNavigation(
    onBack: () -> Unit,
    onNavigationEvent: (event: IdUpdateNavigationRoute) -> Unit
) {
    composable<IdUpdateNavigationRoute.IdUpdateBelmeTraDocumentSharingRoute> {
        val args = it.toRoute<IdUpdateNavigationRoute.IdUpdateBelmeTraDocumentSharingRoute>()

        // The account numbers come from the route rather than from injection, so they reach the
        // view model through its factory's create call.
        val viewModel =hiltViewModel<IdDocumentSharingViewModel, IdDocumentSharingViewModel.ViewModelFactory> { factory ->
            factory.create(accountNumbers = args.accountNumbers)
        }
        IdDocumentSharingScreen(
            viewModel = viewModel,
            onBack = onBack,
            onNavigationEvent = onNavigationEvent,
        )
    }
}
