/*
 * Carries an ID-update error's texts and routes. Unless overridden, primary leads to
 * IdUpdateMethodsRoute, secondary to NavigateBackToProfile, and secondary button text stays null.
 */
package idupdate.error

import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute

data class ErrorDetails(
    val title: String,
    val body: String,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val primaryRoute: IdUpdateNavigationRoute= IdUpdateNavigationRoute.IdUpdateMethodsRoute,
    val secondaryRoute: IdUpdateNavigationRoute = IdUpdateNavigationRoute.NavigateBackToProfile
)
