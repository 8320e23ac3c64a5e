/*
 * Serializable group of configuration, temporary-key and LoginResponse2 results; none has a
 * default, so decoding fails unless all three are present.
 */
package app.moi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.AuthorizationResp")
data class AuthorizationResp(
    val configurationResponse: ConfigurationResponse,
    val getTemporaryKeyResponse: GetTemporaryKeyResponse,
    val loginResponse: LoginResponse2,
)
