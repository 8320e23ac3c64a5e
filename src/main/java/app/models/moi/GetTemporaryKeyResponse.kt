/*
 * Carries a temporary key reply: a numeric code, an expiry kept as an unparsed string, and the key
 * value itself.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each Gson key equals its property name, so Gson and kotlinx read the same JSON keys.
 */
@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.GetTemporaryKeyResponse")
data class GetTemporaryKeyResponse(
    @SerializedName("code") val code: Long,
    @SerializedName("expiry") val expiry: String,
    @SerializedName("value") val value: String
)
