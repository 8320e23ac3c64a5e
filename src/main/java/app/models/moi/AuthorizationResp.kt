/*
 * Bundles the configuration, temporary-key and login responses into one object that both Gson and
 * kotlinx.serialization can map. The temporary-key type is used under the local alias
 * FaceScanParams, and its JSON key stays getTemporaryKeyResponse.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import app.models.moi.GetTemporaryKeyResponse as FaceScanParams
import app.models.moi.LoginResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.AuthorizationResp")
data class AuthorizationResp(
    @SerializedName("configurationResponse") val configurationResponse: ConfigurationResponse,
    @SerializedName("getTemporaryKeyResponse") val getTemporaryKeyResponse: FaceScanParams,
    @SerializedName("loginResponse") val loginResponse: LoginResponse
)
