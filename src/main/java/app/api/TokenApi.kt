package app.api

import com.dalnevan.uae.model.JwkResponse as PaymentInfo
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface TokenApi {
    /**
     * POST tokens
     *
     * @param body JWT request body
     */
    @Headers(
        "Content-Type: application/jwt",
        "Connection: Keep-Alive",
        "User-Agent: okhttp/4.12.0"
    )
    /**
     * These headers go with every postTokens call. Setting User-Agent here means OkHttp does not
     * add its default one.
     */
    @POST("tokens")
    suspend fun postTokens(@Body body: RequestBody): Response<String>

    /**
     * GET public-keys/{kid}
     *
     * Gets the public key with the given id
     *
     * @param [kid] - Public key id
     */
    @GET("public-keys/{kid}")
    suspend fun getPublicKey(@Path("kid") kid: String): Response<PaymentInfo>
}
