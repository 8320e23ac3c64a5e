/*
 * Holds one pass/fail flag per MRZ check digit, and each serialized name equals its property name,
 * so kotlinx.serialization and Gson read the same JSON keys.
 */
package app.moi.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * None of the five flags has a default, so kotlinx.serialization decoding needs every key to be
 * present.
 */
@Serializable
data class MrzCheckDigits(
	@SerializedName("isValidCompositeCheckDigit")
	val isValidCompositeCheckDigit: Boolean,
	@SerializedName("isValidDateOfBirthCheckDigit")
	val isValidDateOfBirthCheckDigit: Boolean,
	@SerializedName("isValidDateOfExpiryCheckDigit")
	val isValidDateOfExpiryCheckDigit: Boolean,
	@SerializedName("isValidDocNumberCheckDigit")
	val isValidDocNumberCheckDigit: Boolean,
	@SerializedName("isValidPersonalNumberCheckDigit")
	val isValidPersonalNumberCheckDigit: Boolean
)
