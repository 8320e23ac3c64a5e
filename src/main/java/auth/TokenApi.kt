package auth

import model.TokenResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface TokenApi {

    /**
     * Fetch token.
     * @param url Token endpoint URL.
     * @param params Form fields.
     * @return Call for a TokenResponse.
     */
    @FormUrlEncoded
    @POST
    fun postTokenRequest(
        @Url url: String, @FieldMap params: Map<String, String>
    ): Call<TokenResponse>
}
