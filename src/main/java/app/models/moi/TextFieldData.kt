/*
 * Describes one recognized text field: its value, the source it came from, and a confidence score.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TextFieldData(
    @SerializedName("confidence") private val confidence: Double,
    @SerializedName("source") private val source: String,
    @SerializedName("value") private val value: String
)
