/*
 * Serializable wrapper holding one required Livencess value under a fixed serial name.
 */
package app.moi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.AnalyzeFaceResp")
data class AnalyzeFaceResp(
    val livencess: Livencess,
)
