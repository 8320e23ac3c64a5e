/*
 * Retrofit GET call on multisim that takes no parameters and returns SIMDetailsResponse.
 */
package api.service

import com.dalnevan.uae.model.SIMDetailsResponse

import retrofit2.http.GET

interface SimDetailsApi {

    @GET("multisim")
    suspend fun getSimDetails(): SIMDetailsResponse
}
