package app.moi.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * expiry is kept as a raw string; this class never parses it as a date.
 */
@Serializable
data class GetTemporaryKeyResponse(
    @c_2("code") val code: Long,
    @c_2("expiry") val expiry: String,
    @c_2("value") val value: String
)
