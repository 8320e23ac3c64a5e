/*
 * Holds a Data string and a private faceHash; both libraries read capital Data, while faceHash
 * keeps its property name.
 */
package app.moi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class Livencess (
    @SerializedName("Data") @SerialName("Data") val data: String,
    private val faceHash: String
)
