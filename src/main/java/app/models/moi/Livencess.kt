package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx both read key "Data"; faceHash keeps its name.
 */
@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.Livencess")
data class Livencess(
    @SerializedName("Data") @SerialName("Data") val data: String,
    private val faceHash: String
)
