/*
 * Wraps one string read from a JSON key named data, required.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationResponse(
    @SerializedName("data")
    val data: String
)
