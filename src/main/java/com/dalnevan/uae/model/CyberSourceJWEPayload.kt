/*
 * Serializable payload pairing CyberSource JWE payment data with a context string and an index.
 */
package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

@Serializable
data class CyberSourceJWEPayload(
    val data: CyberSourceJwePayloadData,
    val context: String,
    val index: Int
)
