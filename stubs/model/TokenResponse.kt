// Stands in for the UAE PASS SDK's token answer model (absent from the tree's copy of the SDK).
package model

import com.google.gson.annotations.SerializedName

/** UAE PASS's token endpoint answer. */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
)
