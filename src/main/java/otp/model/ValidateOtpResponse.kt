package otp.model

import w9.c_2

/**
 * hashedOTP is mutable and defaults to null, so it may stay unset.
 */
data class ValidateOtpResponse(
    @c_2("hashed_otp") var hashedOTP: String? = null,
) {
    override fun toString(): String {
        return "ValidateOtpResp(hashedOTP=$hashedOTP)"
    }
}
