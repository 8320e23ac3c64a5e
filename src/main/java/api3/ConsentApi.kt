/*
 * Sends and reads consent on the same consent path, using a form POST to write and a GET to read.
 */
package api3

import com.dalnevan.uae.model.ConsentDetails

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Consent submission and fetch.
 */
interface ConsentApi {

    /**
     * The whole payload travels in one form field named json. This interface passes the string as
     * given and does no encryption of its own.
     */
    @FormUrlEncoded
    @POST("consent")
    suspend fun postConsent(@Field("json") encryptedJson: String): Response<Unit>

    /**
     * A null code drops the query parameter.
     */
    @GET("consent")
    suspend fun getConsent(@Query("code") code: String?): Response<ConsentDetails>
}
