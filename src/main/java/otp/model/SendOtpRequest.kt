/*
 * Gson request body for sending an OTP, with each field mapped to a snake_case JSON key; tmpOtp
 * may be null.
 */
package otp.model

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @SerializedName("email") val email: String,
    @SerializedName("action_type_id") val actionTypeID: Int,
    @SerializedName("channel") val channel: Int,
    @SerializedName("tmp_otp") val tmpOtp: String?,
) {
    override fun toString(): String {
        return "SendOtpReq(email=$email, actionTypeID=$actionTypeID, channel=$channel, tmpOtp=$tmpOtp)"
    }
}
