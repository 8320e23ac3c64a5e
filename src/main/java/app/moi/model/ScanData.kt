/*
 * Holds one scan result's MRZ check digits, output images and text fields, with matching Gson and
 * kotlinx.serialization keys.
 */
package app.moi.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ScanData(
    @SerializedName("mrzCheckDigits")
    private val mrzCheckDigits: MrzCheckDigits,
    @SerializedName("outputImages")
    private val outputImages: OutputImages,
    @SerializedName("textFields")
    private val textFields: TextFields,
)
