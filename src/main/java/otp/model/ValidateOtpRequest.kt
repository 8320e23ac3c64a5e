package otp.model

import com.google.gson.annotations.SerializedName as c_2

data class ValidateOtpRequest(
    @c_2("code") val code: String,
    @c_2("action_type_id") val actionTypeId: Int,
) {
    /**
     * Replaces the generated toString with a shorter label; code is still printed.
     */
    override fun toString(): String {
        return "ValidateOtpReq(code=$code, actionTypeId=$actionTypeId)"
    }
}
