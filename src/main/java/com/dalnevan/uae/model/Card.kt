/*
 * Serializable card record; every field, including expiration and security code, is a string.
 */
package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

@Serializable
data class Card(
    val number: String,
    val expirationMonth: String,
    val expirationYear: String,
    val type: String,
    val securityCode: String
)
