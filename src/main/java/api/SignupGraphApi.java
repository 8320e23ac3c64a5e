package api;

import com.dalnevan.common.navigation.model.NavigationRouteDefinition;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Signup Navigation Graph API
 * Fetches the signup flow definition from the backend
 *
 * GET graphs/signup
 */
public interface SignupGraphApi {

    /**
     * Get signup navigation graph definition
     * @param graphId parameter identifying the graph
     * @return navigation graph definition
     */
    @GET("graphs/signup")
    Call<NavigationRouteDefinition> getSignupGraph(@Query("graph_id") String graphId);
}
