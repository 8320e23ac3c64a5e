/*
 * Folds each Result2 of RoamingUiState into the view model's uiState. It uses update, so each
 * change is applied atomically to the latest value, and every branch sets the three flags together
 * so they never disagree.
 */
package com.dalnevan.uae.ui.home.roamingpage

import app.result.Result2
import state.PlanDetailsStateHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import roaming.RoamingUiState

/**
 * Observes [RoamingUiState] changes and updates UI loading/error state accordingly.
 */
class PlanDetailsCollector(private val viewModel: RoamingViewModel) : FlowCollector<Result2<RoamingUiState>> {
    override suspend fun emit(value: Result2<RoamingUiState>) {
        when (value) {
            // Loading turns on fetching and the popup spinner and clears any earlier failure flag.
            Result2.ResultLoading -> viewModel.uiState.update {
                it.copy(
                    isFetching = true,
                    failed = false,
                    showPopupLoading = true
                )
            }

            is Result2.ResultError -> viewModel.uiState.update {
                it.copy(
                    isFetching = false,
                    failed = true,
                    showPopupLoading = false
                )
            }

            is Result2.ResultSuccess -> viewModel.uiState.update {
                // Success replaces the whole state with the emitted data, but nextRenewalInfo is
                // taken from PlanDetailsStateHolder, so the emitted value's own field is
                // overwritten.
                value.data.copy(
                    nextRenewalInfo = PlanDetailsStateHolder.planDetailsStateFlow.value.nextRenewalInfo
                )
            }
        }
    }
}
