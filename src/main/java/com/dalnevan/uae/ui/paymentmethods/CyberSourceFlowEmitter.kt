/*
 * Turns each CyberSource confirmation result into a primaryUiState update and emits one value
 * downstream per result, treating the three cases as Confirm3DSecureFlowEmitter does. On success,
 * the card becomes the selected method. The processing flag, the error and showThreeDSecure are
 * cleared, and paymentSuccessful is set before awaitCardPaymentOutcome runs.
 */
package com.dalnevan.uae.ui.paymentmethods

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.payment.PaymentMethodType
import app.result.Result2

internal class CyberSourceFlowEmitter(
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
                    // As the branch's last expression, this call's return value is what downstream
                    // gets for a success, while loading and error emit Unit.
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
