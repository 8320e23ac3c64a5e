/*
 * Replaces paymentPreferencesState wholesale on each result, then emits Unit downstream. Success
 * installs the delivered state as is. Loading and error each build a fresh
 * PaymentPreferencesUiState, so fields set by an earlier success fall back to the constructor
 * defaults.
 */
package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import payment4.PaymentPreferencesUiState
import app.result.Result2

internal class DefaultMethodFlowEmitter(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: PaymentMethodsViewModel,
) : FlowCollector<Result2<PaymentPreferencesUiState>> {

    override suspend fun emit(value: Result2<PaymentPreferencesUiState>) {
        when (value) {
            is Result2.ResultSuccess -> {
                viewModel.paymentPreferencesState.update { value.data }
            }
            is Result2.ResultLoading -> viewModel.paymentPreferencesState.update {
                PaymentPreferencesUiState(isLoading = true, showLoader = true)
            }
            is Result2.ResultError -> viewModel.paymentPreferencesState.update {
                PaymentPreferencesUiState(isLoading = false, isError = true)
            }
        }
        downstream.emit(Unit)
    }
}
