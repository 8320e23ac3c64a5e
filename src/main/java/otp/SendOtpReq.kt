/*
 * Request body for sending a one-time code, where Gson writes each property under its snake_case
 * key and tmpOtp may be null.
 */
package otp

import com.google.gson.annotations.SerializedName

data class SendOtpReq(
    @SerializedName("email")
    val email: String,
    @SerializedName("action_type_id")
    val actionTypeID: Int,
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("tmp_otp")
    val tmpOtp: String?
)
