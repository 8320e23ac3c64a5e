package otp.model

import com.google.gson.annotations.SerializedName as c_2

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
