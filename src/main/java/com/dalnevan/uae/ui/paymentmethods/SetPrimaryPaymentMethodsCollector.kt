package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Result

/**
 * Collector for handling set primary payment method operation results
 * 
 * Processes application states and updates the UI accordingly,
 * including loading indicators, error display, and completion actions.
 * 
 * @param downstream The next downstream collector
 * @param viewModel The ViewModel instance for UI state updates
 */
class SetPrimaryPaymentMethodsCollector(
    private val downstream: FlowCollector<Any>,
    private val viewModel: PaymentMethodsViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // On success the ViewModel's follow-up result is passed downstream, otherwise Unit
        val result: Any = when (value) {
            is Result.Error -> viewModel.run {
                mutableUiState.update { it.copy(isLoading = false, virginError = value.error) }
            }
            is Result.Success -> viewModel.run {
                // This collector only ever sets changePaymentMethodDone to true and does not clear
                // it, so a consumer must reset it to react again.
                mutableUiState.update { it.copy(isLoading = false, virginError = null, changePaymentMethodDone = true) }
                viewModel.onPaymentMethodChanged()
            }
            // This branch matches by equality, not a type check, so it relies on Result.Loading
            // being a single object.
            Result.Loading -> viewModel.run {
                mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }
        }
        // Forwarded for every source value, Loading included.
        downstream.emit(result)
    }
}
