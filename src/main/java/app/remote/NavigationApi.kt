/*
 * Declares two argument-free calls that both emit NavigationRouteDefinition.
 */
package app.remote

import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import kotlinx.coroutines.flow.Flow

interface NavigationApi {

    fun getRoutes(): Flow<NavigationRouteDefinition>

    fun getRouteDefinitions(): Flow<NavigationRouteDefinition>

}
