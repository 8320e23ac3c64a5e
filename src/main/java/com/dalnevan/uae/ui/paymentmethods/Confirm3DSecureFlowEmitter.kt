/*
 * Turns each 3-D Secure confirmation result into a primaryUiState update and emits one value
 * downstream per result. Success selects card as the payment method, clears the processing flag,
 * the error and showThreeDSecure, and sets paymentSuccessful before awaitCardPaymentOutcome runs.
 * Loading and error forward Unit, and error also sets showThreeDSecure to false.
 */
package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.payment.PaymentMethodType
import app.result.Result2

internal class Confirm3DSecureFlowEmitter(
    private val downstream: FlowCollector<Any>,
    private val viewModel: PaymentMethodsViewModel,
) : FlowCollector<Result2<*>> {

    override suspend fun emit(value: Result2<*>) {
        downstream.emit(
            when (value) {
                is Result2.ResultSuccess -> {
                    viewModel.selectPaymentMethod(PaymentMethodType.CARD)
                    viewModel.primaryUiState.update {
                        it.copy(
                            isProcessingPayment = false,
                            errorMessage = null,
                            showThreeDSecure = false,
                            paymentSuccessful = true,
                        )
                    }
                    // This call is the branch's last expression, so its return value, not Unit, is
                    // what downstream receives for a success.
                    viewModel.awaitCardPaymentOutcome()
                }
                is Result2.ResultLoading -> {
                    viewModel.primaryUiState.update { it.copy(isProcessingPayment = true) }
                    Unit
                }
                is Result2.ResultError -> {
                    viewModel.primaryUiState.update {
                        it.copy(
                            isProcessingPayment = false,
                            errorMessage = value.error,
                            showThreeDSecure = false,
                        )
                    }
                    Unit
                }
            }
        )
    }
}
