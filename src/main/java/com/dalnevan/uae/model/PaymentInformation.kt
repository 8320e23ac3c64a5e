/*
 * Wraps one Card as a model that kotlinx.serialization can encode and decode.
 */
package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInformation(
    val card: Card
)
