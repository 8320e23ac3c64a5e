/*
 * Gson request body carrying the entered code and the action type id for OTP validation.
 */
package otp.model

import com.google.gson.annotations.SerializedName

data class ValidateOtpRequest(
    @SerializedName("code") val code: String,
    @SerializedName("action_type_id") val actionTypeId: Int,
) {
    override fun toString(): String {
        return "ValidateOtpReq(code=$code, actionTypeId=$actionTypeId)"
    }
}
