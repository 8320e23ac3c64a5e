/*
 * Lists subscriber numbers, either all of them or scoped to an account, and renames a number's
 * tag.
 */
package api3

import com.dalnevan.uae.model.MyNumbers

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Subscribers details fetch.
 */
interface NumbersApi {
    /**
     * Either value may be null and is then left out. The parameter numberTag is sent under the
     * field name number.
     */
    @FormUrlEncoded
    @PUT("numbers/update_number_tag_name")
    suspend fun updateNumberTagName(
        @Field("number") numberTag: String?,
        @Field("tag_name") tagName: String?
    ): Response<Unit>

    @GET("numbers.json")
    suspend fun getNumbers(): Response<MyNumbers>

    /**
     * This uses the same path as getNumbers, with the account number in the query, the header or
     * both. Each null one is omitted, so passing two nulls sends the same request as getNumbers.
     */
    @GET("numbers.json")
    suspend fun getNumbersByAccount(
        @Query("account_number") accountNumber: String?,
        @Header("Virgin-Account-Number") header: String?
    ): Response<MyNumbers>
}
