/*
 * Serializable holder carrying a PaymentInfo under the jwk property name.
 */
package com.dalnevan.uae.model

import kotlinx.serialization.Serializable

@Serializable
data class Flx(
    val jwk: PaymentInfo
)
