package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs all three keys present, since none has a default value.
 */
@Serializable
data class Data(
    @SerializedName("errors")
    val errors: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("token")
    val token: String
)
