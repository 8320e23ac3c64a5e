/*
 * Bundles one scan's check digits, images and text fields, each nested model mapped from its own
 * JSON key.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ScanData(
    @SerializedName("mrzCheckDigits") private val mrzCheckDigits: MrzCheckDigits,
    @SerializedName("outputImages") private val outputImages: OutputImages,
    @SerializedName("textFields") private val textFields: TextFields
)
