/*
 * Fetches mobile broadband details with one GET that takes no parameters.
 */
package api3

import com.dalnevan.uae.model.MobileBroadbandDetails

import retrofit2.Response
import retrofit2.http.GET

/**
 * Mobile Broadband
 */
interface MobileBroadbandApi {

    @GET("mobile_broadband/details")
    suspend fun getMobileBroadbandDetails(): Response<MobileBroadbandDetails>
}
