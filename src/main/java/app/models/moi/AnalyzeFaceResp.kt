package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization takes the key from the property name, so renaming livencess changes the
 * expected JSON.
 */
@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.AnalyzeFaceResp")
data class AnalyzeFaceResp(
    @SerializedName2("livencess") val livencess: Livencess
)
