/*
 * Folds each add-card result into the view model's primaryUiState, then emits Unit downstream, so
 * the wrapping flow yields one Unit per upstream result. Loading sets the processing flag. Error
 * clears the flag and stores the message. Success clears both and stores the returned order
 * details.
 */
package com.dalnevan.uae.ui.paymentmethods

import com.dalnevan.uae.model.OrderDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.payment.PaymentMethodType
import app.result.Result2

internal class AddCreditCardFlowEmitter(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: PaymentMethodsViewModel,
) : FlowCollector<Result2<OrderDetails>> {

    override suspend fun emit(value: Result2<OrderDetails>) {
        when (value) {
            is Result2.ResultSuccess -> {
                viewModel.primaryUiState.update {
                    it.copy(
                        isProcessingPayment = false,
                        errorMessage = null,
                        threeDSecureDetails = value.data,
                    )
                }
                // A non-null threeDSecureUrl opens the 3-D Secure step. Without one, the card
                // becomes the selected method and the payment is marked successful.
                if (value.data.threeDSecureUrl != null) {
                    viewModel.primaryUiState.update {
                        it.copy(threeDSecureDetails = value.data, showThreeDSecure = true)
                    }
                } else {
                    viewModel.selectPaymentMethod(PaymentMethodType.CARD)
                    viewModel.primaryUiState.update { it.copy(paymentSuccessful = true) }
                }
            }
            is Result2.ResultLoading -> {
                viewModel.primaryUiState.update { it.copy(isProcessingPayment = true) }
            }
            is Result2.ResultError -> {
                viewModel.primaryUiState.update {
                    it.copy(
                        isProcessingPayment = false,
                        errorMessage = value.error,
                    )
                }
            }
        }
        // Runs after every branch, so loading and error results also reach downstream.
        downstream.emit(Unit)
    }
}
