/*
 * Retrofit service for the consent path: a POST sends a JSON string as a form field, and a GET
 * fetches ConsentDetails by code.
 */
package api2

import com.dalnevan.uae.model.ConsentDetails

import hu.o0_2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API Service to request consent details.
 */
interface ConsentApi {
    /**
     * The nullable return means callers must handle an empty result.
     */
    @FormUrlEncoded
    @POST("consent")
    suspend fun postConsent(@Field("json") json: String): o0_2?

    @GET("consent")
    suspend fun getConsent(@Query("code") code: String): ConsentDetails
}
