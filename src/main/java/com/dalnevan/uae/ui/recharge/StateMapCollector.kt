/*
 * Maps each payment preferences result onto the recharge screen's own preferences state and emits
 * exactly one value downstream for each input. An error gives failed and not loading. Loading sets
 * both isFetching and loading. Success copies the default method, icon and text with loading off.
 * Every other field keeps its constructor default.
 */
package com.dalnevan.uae.ui.recharge

import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

class StateMapCollector(
    private val downstream: FlowCollector<RechargeActivityViewModel.PaymentPreferencesUiState>
) : FlowCollector<Result2<paymentprefs.PaymentPreferencesUiState>> {
    override suspend fun emit(value: Result2<paymentprefs.PaymentPreferencesUiState>) {
        val joinedState = when (value) {
            is Result2.ResultError -> RechargeActivityViewModel.PaymentPreferencesUiState(loading = false, failed = true)
            Result2.ResultLoading -> RechargeActivityViewModel.PaymentPreferencesUiState(isFetching = true, loading = true)
            is Result2.ResultSuccess -> RechargeActivityViewModel.PaymentPreferencesUiState(
                defaultPaymentMethod = value.data.defaultPaymentMethod,
                paymentMethodIcon = value.data.paymentMethodIcon,
                paymentMethodText = value.data.paymentMethodText,
                loading = false
            )
        }

        downstream.emit(joinedState)
    }
}
