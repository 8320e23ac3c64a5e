/*
 * Holds one recognized text field's value, its source and a confidence score, with matching Gson
 * and kotlinx.serialization keys.
 */
package app.moi.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TextFieldData(
    @SerializedName("confidence")
    private val confidence: Double,
    @SerializedName("source")
    private val source: String,
    @SerializedName("value")
    private val value: String,
)
