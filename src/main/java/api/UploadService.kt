/*
 * Fetches a public key for a JWT and posts a request body that returns a string reply, both
 * through a lazily built TokenApi proxy.
 */
package api

import app.api.TokenApi
import com.dalnevan.uae.model.JwkResponse as PaymentInfo
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit

class UploadService(private val retrofit: Retrofit) {

    /**
     * The initializer passes this, and createUploadApi reads retrofit from it. That is why
     * retrofit is kept as a private property rather than a plain constructor parameter.
     */
    private val api: TokenApi by lazy {
        createUploadApi(this)
    }

    private fun uploadApi(): TokenApi {
        return api
    }

    private fun createUploadApi(service: UploadService): TokenApi {
        return service.retrofit.create(TokenApi::class.java)
    }

    suspend fun getUploadStatus(jwtToken: String): Response<PaymentInfo> =
        uploadApi().getPublicKey(jwtToken)

    suspend fun uploadFile(data: RequestBody): Response<String> = uploadApi().postTokens(data)
}
