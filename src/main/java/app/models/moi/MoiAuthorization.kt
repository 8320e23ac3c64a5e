/*
 * Wraps the authorization JSON object; Gson and kotlinx.serialization both read it, and
 * kotlinx.serialization uses a fixed class serial name.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.MoiAuthorization")
data class MoiAuthorization(
    @SerializedName("authorization")
    val authorization: AuthorizationResp
)
