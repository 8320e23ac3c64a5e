/*
 * Retrofit calls for customer data: a form-encoded POST of a dealer code, and a GET of terminated
 * account numbers filtered by an email query.
 */
package app.api

import com.dalnevan.uae.model.DeactivatedNumbersResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The leading slash on the terminated-numbers path makes Retrofit resolve it from the host root,
 * dropping any path segment of the base URL.
 */
interface CustomerApi {
    /**
     * POST customer/dealer_code
     *
     * @param code The dealer code
     */
    @FormUrlEncoded
    @POST("customer/dealer_code")
    suspend fun postDealerCode(@Field("code") code: String): Response<Unit>

    /**
     * GET /customer/terminated_account_numbers
     */
    @GET("/customer/terminated_account_numbers")
    suspend fun getTerminatedAccountNumbers(@Query("email")email: String): Response<DeactivatedNumbersResponse>
}
