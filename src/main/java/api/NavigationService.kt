/*
 * Loads one navigation route definition, keyed by graph name, from NavigationApi's signup-graph
 * call and returns the raw Response.
 */
package api

import app.api.NavigationApi
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import retrofit2.Response
import retrofit2.Retrofit

class NavigationService(retrofit: Retrofit) {

    private val api: NavigationApi = retrofit.create(NavigationApi::class.java)

    suspend fun getNavigationRoute(
        graphApiName: String,
    ): Response<NavigationRouteDefinition> = api.getSignupGraph(graphApiName)
}
