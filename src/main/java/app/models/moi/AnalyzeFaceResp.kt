/*
 * Wraps a single Livencess value, mapped from the JSON key "livencess" for Gson and given an
 * explicit kotlinx.serialization name.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.AnalyzeFaceResp")
data class AnalyzeFaceResp(
    @SerializedName("livencess") val livencess: Livencess
)
