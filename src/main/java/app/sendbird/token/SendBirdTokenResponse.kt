/*
 * Token response model whose fields carry Gson key names; only the token has a getter, and the
 * expiry string stays private.
 */
package app.sendbird.token

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.domain.models.sendbird.SendBirdTokenResponse")
data class SendBirdTokenResponse(
    @SerializedName("expiry_date")
    private val exprityDate: String,
    @SerializedName("token")
    private val token: String
) {
    fun getToken() = token
}
