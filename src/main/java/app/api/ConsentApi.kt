package app.api

import com.dalnevan.uae.model.ConsentDetails
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * postConsent form-encodes the whole JSON string as one field, so its braces and quotes are
 * percent-escaped.
 */
interface ConsentApi {
    /**
     * POST consent
     *
     * @param json JSON string with the consent data
     */
    @FormUrlEncoded
    @POST("consent")
    suspend fun postConsent(@Field("json") json: String): Response<Unit>

    /**
     * GET consent
     *
     * @param [code] lookup code
     * @return consent details
     */
    @GET("consent")
    suspend fun getConsent(@Query("code") code: String): Response<ConsentDetails>

}
