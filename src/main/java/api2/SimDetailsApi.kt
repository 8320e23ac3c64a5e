/*
 * Retrofit service with one GET on the multisim path that takes no parameters and returns
 * SIMDetailsResponse.
 */
package api2

import com.dalnevan.uae.model.SIMDetailsResponse

import retrofit2.http.GET

interface SimDetailsApi {

    @GET("multisim")
    suspend fun getSimDetails(): SIMDetailsResponse
}
