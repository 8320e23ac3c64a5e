/*
 * Turns each Result2 outcome into writes on the shared RoamingStateHolder object, so any reader of
 * that holder sees the latest loading, success or error result.
 */
package com.dalnevan.uae.ui.home.roamingpage

import app.result.Result2
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import state.RoamingStateHolder

/**
 * Handles [Result2] of [WelteZaUiState] and updates [RoamingStateHolder].
 */
class OneCountryStateLambda() {
    suspend fun handleState(state: Result2<WelteZaUiState>) {
        when (state) {
            Result2.ResultLoading -> {
                RoamingStateHolder.setRoamingEnabled(true)
            }

            is Result2.ResultSuccess -> {
                RoamingStateHolder.setRoamingUiState(state.data)
            }

            is Result2.ResultError -> {
                // Copies the held state instead of replacing it, so data from an earlier success
                // stays visible beside the error.
                RoamingStateHolder.setRoamingUiState(
                    RoamingStateHolder.roamingState.copy(isLoading = false, error = state.error)
                )
            }
        }
    }
}
