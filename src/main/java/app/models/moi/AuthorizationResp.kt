package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2
import app.models.moi.GetTemporaryKeyResponse as FaceScanParams
import app.models.moi.LoginResponse as LoginResponse2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is a fixed string. getTemporaryKeyResponse decodes into FaceScanParams, and
 * renaming properties changes the JSON keys.
 */
@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.AuthorizationResp")
data class AuthorizationResp(
    @SerializedName2("configurationResponse") val configurationResponse: ConfigurationResponse,
    @SerializedName2("getTemporaryKeyResponse") val getTemporaryKeyResponse: FaceScanParams,
    @SerializedName2("loginResponse") val loginResponse: LoginResponse2
)
