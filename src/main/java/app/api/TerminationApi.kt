/*
 * Form-encoded POST calls that cancel a termination for a number and submit account details for
 * SIM capping; neither reads a response body.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TerminationApi {


    /**
     * Leading slashes make Retrofit resolve these paths from the host root.
     */
    @FormUrlEncoded
    @POST("/terminate/cancel")
    suspend fun terminateCancel(@Field("number") number: String
    ): Response<Unit>

    @FormUrlEncoded
    @POST("/terminate/sim_capping")
    suspend fun terminateSimCapping(
        @Field("account_details") accountDetails: String
    ): Response<Unit>
}
