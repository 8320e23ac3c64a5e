/*
 * Opens the payments destination with a chosen tab and builds it as a nested NavHost whose single
 * page renders PaymentScreen. navigateToPayment carries the tab inside the route. The destination
 * reads the tab back from the entry's arguments and hands it to the page as a plain parameter, not
 * as an inner route argument.
 */
package com.dalnevan.uae.ui.home.navigation

import android.os.Build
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
import com.dalnevan.uae.domain.models.navigation.payment.PaymentPreferenceTab
import payment4.PaymentScreen

fun NavController.navigateToPayment(
    paymentPreferenceTab: PaymentPreferenceTab = PaymentPreferenceTab.Preference
) {
    navigate(NavigationRoute.PaymentsNavigationRoute(paymentPreferenceTab)) {
        // These options apply to the outer controller, so popUpTo below targets the start
        // destination of the outer graph.
        configurePaymentOptions(this@navigateToPayment, this)
    }
}

private fun configurePaymentOptions(
    navController: NavController,
    builder: NavOptionsBuilder
) {
    builder.apply {
        launchSingleTop = true
        restoreState = true
        // Pops everything above the outer graph's start destination and saves that state. With
        // restoreState, a later return to this route brings back its saved state, and
        // launchSingleTop stops a second copy when it is already on top.
        popUpTo(navController.graph.findStartDestination().id) {
            savePopUpState(this)
        }
    }
}

private fun savePopUpState(builder: PopUpToBuilder) {
    builder.saveState = true
}

fun NavGraphBuilder.addPaymentDestination(
    virginState: VirginState
) {
    composable<NavigationRoute.PaymentsNavigationRoute> { backStackEntry ->
        val navController = rememberNavController()
        // Falls back to the preference tab when no tab argument is present
        val paymentPreferenceTab = backStackEntry.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload exists only from API 33. Older levels use the untyped call
                // with as?, so a value of another type becomes null and falls back.
                arguments.getSerializable("paymentPreferenceTab", PaymentPreferenceTab::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("paymentPreferenceTab") as? PaymentPreferenceTab
            }
        } ?: PaymentPreferenceTab.Preference
        
        NavHost(
            navController = navController,
            startDestination = PaymentPageScreen
        ) {
            
            addPaymentPageDestination(
                virginState = virginState,
                selectedTab = paymentPreferenceTab
            )
        }
    }
}

private fun NavGraphBuilder.addPaymentPageDestination(
    virginState: VirginState,
    selectedTab: PaymentPreferenceTab
) {
    composable<PaymentPageScreen> {
        PaymentScreen(
            virginState = virginState,
            preferenceTab = selectedTab
        )
    }
}
