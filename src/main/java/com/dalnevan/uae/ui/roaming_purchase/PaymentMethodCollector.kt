/*
 * Maps each payment-method result onto the payment part of the view model's currentPlanState, then
 * forwards a Unit tick downstream; PaymentMethodFlow creates one of these for each collection.
 */
package com.dalnevan.uae.ui.roaming_purchase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.payment.ui.PaymentMethodUiState
import app.result.Result2

internal class PaymentMethodCollector(
    private val collector: FlowCollector<Unit>,
    private val vm: RoamingPurchaseViewModel,
) : FlowCollector<Result2<PaymentMethodUiState>> {

    /**
     * Each branch runs inside update, so its copy is applied to the latest state rather than to a
     * stale snapshot.
     */
    override suspend fun emit(value: Result2<PaymentMethodUiState>) {
        when (value) {
            is Result2.ResultSuccess -> {
                // A success replaces the whole payment UI state with the delivered one, so earlier
                // loading or error flags are dropped.
                vm.currentPlanState.update { state ->
                    state.copy(paymentMethodUiState = value.data)
                }
            }
            is Result2.ResultError -> {
                // An error keeps the existing payment state, clears loading and stores the error.
                vm.currentPlanState.update { state ->
                    state.copy(
                        paymentMethodUiState = state.paymentMethodUiState.copy(
                            loading = false,
                            fetching = true,
                            virginError = value.error,
                        ),
                    )
                }
            }
            // Loading also turns on the popup loader; the error branch does not reset it, and only
            // a later success replaces it.
            Result2.ResultLoading -> {
                vm.currentPlanState.update { state ->
                    state.copy(
                        paymentMethodUiState = state.paymentMethodUiState.copy(
                            loading = true,
                            showPopupLoading = true,
                        ),
                    )
                }
            }
        }
        // The tick is sent after every branch, once the state has been written.
        collector.emit(Unit)
    }

}
