/*
 * Retrofit consent calls: postConsent sends a JSON string as a form-encoded json field and returns
 * nothing, while getConsent reads ConsentDetails by code.
 */
package api.service

import com.dalnevan.uae.model.ConsentDetails

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsentApi {

    @FormUrlEncoded
    @POST("consent")
    suspend fun postConsent(
        @Field(value = "json") json: String
    )

    @GET("consent")
    suspend fun getConsent(
        @Query("code") code: String
    ): ConsentDetails
}
