/*
 * Gson response holding hashed_otp, which stays null when the key is absent.
 */
package otp.model

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponse(
    @SerializedName("hashed_otp") var hashedOTP: String? = null,
) {
    override fun toString(): String {
        return "ValidateOtpResp(hashedOTP=$hashedOTP)"
    }
}
