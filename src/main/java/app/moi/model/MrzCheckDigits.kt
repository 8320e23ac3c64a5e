package app.moi.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * No flag has a default, so kotlinx decoding fails if any of the five is missing.
 */
@Serializable
data class MrzCheckDigits(
	@c_2("isValidCompositeCheckDigit")
	val isValidCompositeCheckDigit: Boolean,
	@c_2("isValidDateOfBirthCheckDigit")
	val isValidDateOfBirthCheckDigit: Boolean,
	@c_2("isValidDateOfExpiryCheckDigit")
	val isValidDateOfExpiryCheckDigit: Boolean,
	@c_2("isValidDocNumberCheckDigit")
	val isValidDocNumberCheckDigit: Boolean,
	@c_2("isValidPersonalNumberCheckDigit")
	val isValidPersonalNumberCheckDigit: Boolean
)
