/*
 * Serializable holder of one required data string, stored under a fixed serial name.
 */
package app.moi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.ConfigurationResponse")
data class ConfigurationResponse(val data: String)
