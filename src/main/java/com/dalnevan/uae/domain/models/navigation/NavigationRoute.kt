/*
 * Defines a closed set of navigation destinations, each a singleton except the payments route,
 * which carries a tab; routes can be encoded with kotlinx.serialization or passed wherever
 * java.io.Serializable is required.
 */
package com.dalnevan.uae.domain.models.navigation

import com.dalnevan.uae.domain.models.navigation.payment.PaymentPreferenceTab
import kotlinx.serialization.Serializable

@Serializable
sealed class NavigationRoute : java.io.Serializable {

    @Serializable
    object HomeNavigationRoute : NavigationRoute()

    @Serializable
    object PlansNavigationRoute : NavigationRoute()

    /**
     * Only route with a parameter; as a data class, two instances are equal only when their tabs
     * match.
     */
    @Serializable
    data class PaymentsNavigationRoute(
        val paymentPreferenceTab: PaymentPreferenceTab
    ) : NavigationRoute()

    @Serializable
    object MenuNavigationRoute : NavigationRoute()

    @Serializable
    object PaymentMethodsNavigationRoute : NavigationRoute()

    @Serializable
    object UsageHistoryNavigationRoute : NavigationRoute()

    @Serializable
    object RoamingNavigationRoute : NavigationRoute()

}
