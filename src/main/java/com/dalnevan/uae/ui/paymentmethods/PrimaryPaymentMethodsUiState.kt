/*
 * Immutable snapshot of the payment-methods screen; the collectors change it only through copy()
 * inside mutableUiState.update, setting loading, error, card or completion flags per result.
 */
package com.dalnevan.uae.ui.paymentmethods

import androidx.compose.runtime.Stable
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.OrderDetails

/**
 * isLoading has no default, so every construction must pass it, while the other fields start null
 * or false.
 */
@Stable
data class PrimaryPaymentMethodsUiState(
    val isLoading: Boolean,
    val virginError: VirginError? = null,
    val orderDetails: OrderDetails? = null,
    val isItTimeToSetupCardinal: Boolean = false,
    val creditCardDetails: CreditCardDetails? = null,
    val show3DSecure: Boolean = false,
    val paymentSuccessful: Boolean = false,
    val changePaymentMethodDone: Boolean = false,
    val deviceFingerprintId: String? = null,
)
