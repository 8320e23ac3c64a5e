/*
 * Registers a payment-methods destination on the outer graph. The destination hosts its own nested
 * NavHost, whose single page shows PaymentMethodsScreen. The nested controller moves only within
 * that inner graph, while back presses pop the outer controller held by virginState.
 */
package com.dalnevan.uae.ui.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.nav.HomeNavState as VirginState
import com.dalnevan.uae.domain.models.navigation.NavigationRoute
import com.dalnevan.uae.ui.paymentmethods.PaymentMethodsScreen
import googlepay.PlanActionHandler

/**
 * The options builder is empty, so defaults apply and each call pushes a new entry even when this
 * route is already on top.
 */
fun NavController.navigateToPaymentMethods() {
    navigate(NavigationRoute.PaymentMethodsNavigationRoute) { }
}

fun NavGraphBuilder.addPaymentMethodsDestination(
    virginState: VirginState,
    googlePayManager: PlanActionHandler
) {
    composable<NavigationRoute.PaymentMethodsNavigationRoute> {
        // A fresh controller for each entry keeps the inner back stack separate from the outer
        // one.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = PaymentMethodsPageScreen
        ) {
            addPaymentMethodsPageDestination(
                googlePayManager = googlePayManager,
                virginState = virginState
            )
        }
    }
}

private fun NavGraphBuilder.addPaymentMethodsPageDestination(
    googlePayManager: PlanActionHandler,
    virginState: VirginState
) {
    composable<PaymentMethodsPageScreen> {
        PaymentMethodsScreen(
            googlePayManager = googlePayManager,
            onBackPressed = { virginState.navController.popBackStack() }
        )
    }
}
