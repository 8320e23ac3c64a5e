/*
 * Holds the state for showing the customer's default payment method, with an icon and label for
 * it, fetch timing from BaseUiState, and separate flags for failure, loading and an API error.
 */
package com.dalnevan.uae.ui.updateplan

import androidx.compose.runtime.Stable
import app.ui.BaseUiState
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import java.time.Instant

@Stable
data class PaymentPreferencesUiState(
    val defaultPaymentMethod: CustomerPaymentMethod? = null,
    val paymentMethodIcon: Int = 0,
    val paymentMethodText: String = "",
    override val lastFetch: Instant? = null,
    override val isFetching: Boolean = false,
    val failed: Boolean = false,
    val virginError: VirginError? = null,
    val loading: Boolean = false
) : BaseUiState()
