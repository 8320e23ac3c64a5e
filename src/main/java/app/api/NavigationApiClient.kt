/*
 * Fetches a navigation route definition by passing the route id to the service's signup-graph
 * call.
 */
package app.api

import api3.NavigationGraphApi
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import retrofit2.Response
import retrofit2.Retrofit

class NavigationApiClient(retrofit: Retrofit) {

    private val api = retrofit.create(NavigationGraphApi::class.java)

    suspend fun getNavigationRoute(routeId: String): Response<NavigationRouteDefinition> =
        api.getSignupGraph(routeId)

}
