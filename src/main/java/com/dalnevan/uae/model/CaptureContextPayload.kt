/*
 * Serializable payload holding one JwkWrapper under the key flx.
 */
package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureContextPayload(
    val flx: JwkWrapper,
)
