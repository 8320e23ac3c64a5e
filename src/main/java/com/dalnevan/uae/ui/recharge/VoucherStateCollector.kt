/*
 * Writes each voucher recharge result into the voucherRechargeUiState of the view model's UI state
 * flow, then emits Unit downstream as a signal. Each case builds a fresh VoucherRechargeUiState,
 * so fields from an earlier result, such as the balance, are not carried over.
 */
package com.dalnevan.uae.ui.recharge

import app.result.Result2
import com.dalnevan.uae.model.RechargeBalance
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class VoucherStateCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: RechargeActivityViewModel
) : FlowCollector<Result2<RechargeBalance?>> {
    override suspend fun emit(value: Result2<RechargeBalance?>) {
        // update reruns the lambda if the state changed concurrently, so other parts of the UI
        // state written in the meantime are kept.
        when (value) {
            is Result2.ResultError -> viewModel.getUiStateFlow().update { currentUiState ->
                currentUiState.copy(
                    voucherRechargeUiState = RechargeActivityViewModel.VoucherRechargeUiState(
                        failed = true,
                        submitting = false,
                        virginError = value.error
                    )
                )
            }
            is Result2.ResultLoading -> viewModel.getUiStateFlow().update { currentUiState ->
                currentUiState.copy(
                    voucherRechargeUiState = RechargeActivityViewModel.VoucherRechargeUiState(submitting = true)
                )
            }
            is Result2.ResultSuccess -> viewModel.getUiStateFlow().update { currentUiState ->
                currentUiState.copy(
                    voucherRechargeUiState = RechargeActivityViewModel.VoucherRechargeUiState(
                        balance = value.data,
                        failed = false,
                        submitting = false,
                        virginError = null
                    )
                )
            }
        }

        // Emitting only after the state update means downstream collectors already see the new
        // state when the signal arrives.
        downstream.emit(Unit)
    }
}
