/*
 * Holds five pass/fail results for machine-readable zone check digits: four single fields plus the
 * composite.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The Gson keys match the property names, so kotlinx serialization and Gson read the same JSON
 * shape.
 */
@Serializable
data class MrzCheckDigits(

    @SerializedName("isValidCompositeCheckDigit") val isValidCompositeCheckDigit: Boolean,
    @SerializedName("isValidDateOfBirthCheckDigit") val isValidDateOfBirthCheckDigit: Boolean,
    @SerializedName("isValidDateOfExpiryCheckDigit") val isValidDateOfExpiryCheckDigit: Boolean,
    @SerializedName("isValidDocNumberCheckDigit") val isValidDocNumberCheckDigit: Boolean,
    @SerializedName("isValidPersonalNumberCheckDigit") val isValidPersonalNumberCheckDigit: Boolean
)
