/*
 * Adds the current access token to each request. The token is first refreshed through the non-auth
 * ApiService when a refresh token and an expiry exist and the expiry is 5000 or fewer seconds
 * away. Requests to ab-testings-configs skip that check.
 */
package app.network.interceptors

import api.licensing.RefreshTokenRequest
import api.licensing.Token
import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val nonAuthAPI: ApiService, @Volatile private var token: Token): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentTokens = token
        val accessToken = currentTokens.accessToken
        val refreshToken = currentTokens.expireToken
        val expireTs = currentTokens.expireDate

        if (!chain.request().url.toString().contains("/api/ab-testings-configs")) {
            // The expiry is compared in seconds against the current time in milliseconds divided
            // by 1000. For example, an expiry of 10000 at a current time of 6000 leaves 4000,
            // which triggers a refresh.
            val timeTokenExpired = refreshToken != null && expireTs != null && (expireTs - System.currentTimeMillis()/1000) <= 5000
            if (timeTokenExpired) {
                synchronized(this) {
                    // The identity check against the snapshot stops a second refresh when another
                    // request replaced the token while this one waited for the lock.
                    if (token === currentTokens) {
                        // If the refresh call fails, the exception leaves intercept and the old
                        // token stays in place.
                        val refreshResponse = runBlocking(Dispatchers.IO) {
                            nonAuthAPI.refreshToken(accessToken, RefreshTokenRequest(refreshToken!!))
                        }
                        token = Token(refreshResponse.accessToken, refreshResponse.expireToken, refreshResponse.expireDate?.toLong())
                    }
                }
            }
        }

        // The field is read again here so that a token refreshed by another thread is used;
        // header() replaces any existing value.
        return chain.proceed(
            chain.request().newBuilder()
                .header("X-Forensic-Access-Token", token.accessToken)
                .build()
        )
    }
}
