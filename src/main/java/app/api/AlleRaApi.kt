/*
 * Reserves a number through the number-portability endpoint; all three fields are nullable, and
 * Retrofit leaves any null field out of the form body.
 */
package app.api

import com.dalnevan.uae.model.NumberDetails
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlleRaApi {
    @FormUrlEncoded
    @POST("mobile_number_portability/reserve_without_temp")
    suspend fun reserveNumberWithoutTemp(
        @Field("number") number: String?,
        @Field("operator") operator: Int?,
        @Field("account_number") accountNumber: String?
    ): Response<NumberDetails>

}
