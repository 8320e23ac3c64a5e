package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2
import kotlinx.serialization.Serializable

/**
 * Also marked for kotlinx serialization, which keys on property names, so keep each property name
 * identical to its annotated key when renaming.
 */
@Serializable
data class MrzCheckDigits(

    @SerializedName2("isValidCompositeCheckDigit") val isValidCompositeCheckDigit: Boolean,
    @SerializedName2("isValidDateOfBirthCheckDigit") val isValidDateOfBirthCheckDigit: Boolean,
    @SerializedName2("isValidDateOfExpiryCheckDigit") val isValidDateOfExpiryCheckDigit: Boolean,
    @SerializedName2("isValidDocNumberCheckDigit") val isValidDocNumberCheckDigit: Boolean,
    @SerializedName2("isValidPersonalNumberCheckDigit") val isValidPersonalNumberCheckDigit: Boolean
)
