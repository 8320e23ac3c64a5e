/*
 * Wraps an AuthorizationResp under the authorization key, which Gson and kotlinx serialization
 * both use.
 */
package app.moi.model

import kotlinx.serialization.Serializable
import app.models.moi.AuthorizationResp
import com.google.gson.annotations.SerializedName

@Serializable
data class MoiAuthorization(@SerializedName("authorization") val authorization: AuthorizationResp)
