package api3

import com.dalnevan.common.navigation.model.NavigationRouteDefinition

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Signup navigation-graph route definition fetch via the app `graphs/` endpoint.
 */
interface NavigationGraphApi {

    /**
     * Only the graph id varies; the signup part of the path is fixed.
     */
    @GET("graphs/signup")
    suspend fun getSignupGraph(
        @Query("graph_id") graphId: String
    ): Response<NavigationRouteDefinition>
}
