package api3

import com.dalnevan.uae.model.SIMsOverLimit

import retrofit2.Response
import retrofit2.http.GET

/**
 * Limit for active SIM cards by customer fetch.
 */
interface SimLimitApi {

    /**
     * The leading slash resolves from the host root, not from the base URL's path.
     */
    @GET("/me/sim_limit")
    suspend fun getSimLimit(): Response<SIMsOverLimit>
}
