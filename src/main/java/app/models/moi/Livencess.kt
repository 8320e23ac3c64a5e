package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson reads key "Data" but kotlinx reads "data"; faceHash keeps its name.
 */
@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.Livencess")
data class Livencess(
    @SerializedName("Data") val data: String,
    private val faceHash: String
)
