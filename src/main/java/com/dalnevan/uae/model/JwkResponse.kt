/*
 * Carries one JSON Web Key, decoded by kotlinx.serialization with all five fields required.
 */
package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

@Serializable
data class JwkResponse(
    val kty: String,
    val use: String,
    val kid: String,
    val n: String,
    val e: String,
)
