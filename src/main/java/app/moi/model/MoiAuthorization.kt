package app.moi.model

import kotlinx.serialization.Serializable
import app.models.moi.AuthorizationResp
import com.google.gson.annotations.SerializedName as c_2

/**
 * A wrapper with one field; callers read authorization to reach the AuthorizationResponse.
 */
@Serializable
data class MoiAuthorization(@c_2("authorization") val authorization: AuthorizationResp)
