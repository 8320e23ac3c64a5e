/*
 * Fetches mobile broadband details with one parameterless GET wrapped in a Retrofit Response.
 */
package app.api

import com.dalnevan.uae.model.MobileBroadbandDetails
import retrofit2.Response
import retrofit2.http.GET

interface MobileBroadbandApi {
    @GET("mobile_broadband/details")
    suspend fun getMobileBroadbandDetails(): Response<MobileBroadbandDetails>
}
