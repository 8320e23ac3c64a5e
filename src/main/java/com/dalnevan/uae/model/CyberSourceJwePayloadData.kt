/*
 * Serializable wrapper holding just the payment information for a CyberSource JWE payload.
 */
package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

@Serializable
data class CyberSourceJwePayloadData(
    val paymentInformation: PaymentInformation
)
