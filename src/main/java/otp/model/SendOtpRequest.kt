package otp.model

import com.google.gson.annotations.SerializedName as c_2

data class SendOtpRequest(
    @c_2("email") val email: String,
    @c_2("action_type_id") val actionTypeID: Int,
    @c_2("channel") val channel: Int,
    @c_2("tmp_otp") val tmpOtp: String?,
) {
    /**
     * Replaces the data-class toString; email and tmpOtp are still printed.
     */
    override fun toString(): String {
        return "SendOtpReq(email=$email, actionTypeID=$actionTypeID, channel=$channel, tmpOtp=$tmpOtp)"
    }
}
