/*
 * Response carrying the hashed code, which is null unless a value is set.
 */
package otp

import com.google.gson.annotations.SerializedName

data class ValidateOtpResp(
    @SerializedName("hashed_otp")
    var hashedOTP: String? = null
)
