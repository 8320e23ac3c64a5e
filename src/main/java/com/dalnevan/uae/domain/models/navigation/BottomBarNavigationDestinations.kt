/*
 * Matches a route's last slash-separated segment against the simple class names of four
 * NavigationRoute types.
 */
package com.dalnevan.uae.domain.models.navigation

object BottomBarNavigationDestinations {
    val routes = listOf(
        NavigationRoute.HomeNavigationRoute::class.simpleName,
        NavigationRoute.PlansNavigationRoute::class.simpleName,
        NavigationRoute.RoamingNavigationRoute::class.simpleName,
        NavigationRoute.PaymentsNavigationRoute::class.simpleName
    )

    /**
     * "a/PlansNavigationRoute" gives false; any other last segment gives true, and a null route
     * gives false.
     */
    fun showBottomBar(route: String?): Boolean = route?.split("/")?.lastOrNull()?.let {
        routes.contains(it).not()
    } ?: false
}
