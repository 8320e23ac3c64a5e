/*
 * Carries a temporary-key reply; its code, expiry text and value map to same-named JSON keys in
 * Gson and kotlinx serialization.
 */
package app.moi.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class GetTemporaryKeyResponse(
    @SerializedName("code") val code: Long,
    @SerializedName("expiry") val expiry: String,
    @SerializedName("value") val value: String
)
