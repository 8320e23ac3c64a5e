/*
 * Groups the four image strings that come with a scan, each under its JSON key.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * All four fields are private, non-null strings, and the generated toString and equals still
 * include them.
 */
@Serializable
data class OutputImages(
    @SerializedName("back") private val back: String,
    @SerializedName("front") private val front: String,
    @SerializedName("portrait") private val portrait: String,
    @SerializedName("signature") private val signature: String
)
