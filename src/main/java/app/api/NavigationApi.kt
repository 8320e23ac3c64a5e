package app.api

import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * graphId is sent as the graph_id query parameter; the path is fixed for every graph.
 */
interface NavigationApi {
    /**
     * GET graphs/signup
     * Retrieves the navigation definition for a specific signup graph.
     *
     * @param graphId The ID of the graph to retrieve.
     * @return The navigation route definition for the given graph ID.
     */
    @GET("graphs/signup")
    suspend fun getSignupGraph(@Query("graph_id") graphId: String): Response<NavigationRouteDefinition>
}
