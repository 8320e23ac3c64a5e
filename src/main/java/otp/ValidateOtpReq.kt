/*
 * Request body that submits a received code for a given action type.
 */
package otp

import com.google.gson.annotations.SerializedName

data class ValidateOtpReq(
    @SerializedName("code")
    val code: String,
    @SerializedName("action_type_id")
    val actionTypeId: Int
)
