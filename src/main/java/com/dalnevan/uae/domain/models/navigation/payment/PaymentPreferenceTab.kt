/*
 * Serializable enum of two payment tabs, each with a fixed integer id.
 */
package com.dalnevan.uae.domain.models.navigation.payment

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentPreferenceTab(val id: Int) {
    Preference(0), History(1)
}
