/*
 * Posts a JWT to obtain a token string, and fetches a public key by its key id.
 */
package api3

import com.dalnevan.uae.model.JwkResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface TokenApi {
    /**
     * These fixed headers are added to every postToken request. Retrofit applies this Content-Type
     * to the raw RequestBody it sends.
     */
    @Headers(
        "Content-Type: application/jwt",
        "Connection: Keep-Alive",
        "User-Agent: okhttp/4.12.0"
    )
    @POST("tokens")
    suspend fun postToken(@Body jwtBody: RequestBody): Response<String>

    @GET("public-keys/{kid}")
    suspend fun getPublicKey(@Path("kid") keyId: String): Response<JwkResponse>
}
