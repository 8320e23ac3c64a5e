/*
 * Declares two argument-free reads whose Flows carry nullable NavigationRouteDefinition values,
 * one for all routes and one for the default.
 */
package app.domain

import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import kotlinx.coroutines.flow.Flow

interface NavigationRoutesApi {
    fun fetchNavigationRoutes(): Flow<NavigationRouteDefinition?>
    fun fetchDefaultNavigationRoute(): Flow<NavigationRouteDefinition?>
}
