/*
 * Reserves a number for mobile number portability with one form POST. number and account_number
 * are always sent, while a null operator is left out of the form.
 */
package api3

import com.dalnevan.uae.model.NumberDetails

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlleRaApi {

    @FormUrlEncoded
    @POST("mobile_number_portability/reserve_without_temp")
    suspend fun reserveNumberWithoutTemp(
        @Field("number") number: String,
        @Field("operator") operator: Int?,
        @Field("account_number") accountNumber: String
    ): Response<NumberDetails>
}
