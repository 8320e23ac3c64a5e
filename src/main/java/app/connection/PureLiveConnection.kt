/*
 * Holds the base URL and login details for a connection. fromToken builds a TOKEN instance from an
 * AuthToken, copying its access token, refresh token and expiry and leaving username and password
 * null.
 */
package app.connection

import auth.AuthToken

data class PureLiveConnection(
    val baseUrl: String,
    val type: ConnectionType,
    val username: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expireDate: Long? = null,
    val password: String? = null
) {
    companion object {
        fun fromToken(host: String, token: AuthToken) = PureLiveConnection(
            baseUrl = host,
            type = ConnectionType.TOKEN,
            accessToken = token.accessToken,
            refreshToken = token.refreshToken,
            expireDate = token.expireDate
        )
    }
}
