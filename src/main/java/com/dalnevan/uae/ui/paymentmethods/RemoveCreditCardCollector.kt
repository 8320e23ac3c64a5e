package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.model.OrderDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Result

/**
 * Collector for handling remove credit card operation results
 * 
 * Processes application states and updates the UI accordingly,
 * including loading indicators, error display, and success actions.
 * 
 * @param downstream The next downstream collector
 * @param viewModel The ViewModel instance for UI state updates
 */
class RemoveCreditCardCollector(
    private val downstream: FlowCollector<Any>,
    private val viewModel: PaymentMethodsViewModel
) : FlowCollector<Result<OrderDetails>> {
    override suspend fun emit(value: Result<OrderDetails>) {
        // On success the ViewModel's follow-up result is passed downstream, otherwise Unit
        val result: Any = when (value) {
            is Result.Loading -> viewModel.run {
                mutableUiState.update { it.copy(isLoading = true) }
            }
            is Result.Success -> viewModel.run {
                // The error is cleared and orderDetails stored before onPaymentMethodChanged, so
                // that call runs against the updated state.
                mutableUiState.update { it.copy(isLoading = false, virginError = null, orderDetails = value.data) }
                viewModel.onPaymentMethodChanged()
            }
            is Result.Error -> viewModel.run {
                // An error keeps orderDetails from any earlier success.
                mutableUiState.update { it.copy(isLoading = false, virginError = value.error) }
            }
        }
        // Loading is forwarded too, so downstream gets exactly one value per source value.
        downstream.emit(result)
    }
}
