/*
 * Fetches a public key by key id and posts a token request body, using a TokenApi proxy created on
 * first use.
 */
package app.api

import api3.TokenApi
import com.dalnevan.uae.model.JwkResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * retrofit is kept as a property so the lazy initializer can reach it after construction.
 */
class SubscriptionApiClient(private val retrofit: Retrofit) {

    private val service: Lazy<TokenApi> = lazy { this.retrofit.create(TokenApi::class.java) }

    private val api get() = service.value

    suspend fun getSubscriptionStatus(keyId: String): Response<JwkResponse> {
        return api.getPublicKey(keyId)
    }

    /**
     * The RequestBody is sent as given, and the response body comes back as a String.
     */
    suspend fun uploadDocument(tokenRequest: RequestBody): Response<String> {
        return api.postToken(tokenRequest)
    }
}
