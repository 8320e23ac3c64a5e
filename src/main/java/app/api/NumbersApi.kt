/*
 * Lists, deletes, tags and creates numbers; the path "numbers.json" serves both list calls, and
 * the DELETE reuses it with a number query.
 */
package app.api

import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface NumbersApi {
    @GET("numbers.json")
    suspend fun getNumbers(): Response<MyNumbers>

    @DELETE("numbers.json")
    suspend fun deleteNumber(@Query("number") number: String): Response<Unit>

    @FormUrlEncoded
    @PUT("numbers/update_number_tag_name")
    suspend fun updateNumberTagName(
        @Field("number") number: String,
        @Field("tag_name") tagName: String
    ): Response<Unit>

    /**
     * The account_number field is nullable; when it is null Retrofit leaves it out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("numbers/random")
    suspend fun createRandomNumber(
        @Field("account_number") accountNumber: String?
    ): Response<NumberDetails>

    /**
     * Same path as getNumbers, but adds the account_number query and sends the same kind of value
     * in the account-number header.
     */
    @GET("numbers.json")
    suspend fun getNumbersForAccount(
        @Query("account_number") accountNumber: String,
        @Header("Virgin-Account-Number") headerAccountNumber: String
    ): Response<MyNumbers>

}
