/*
 * Holds the screen state, which by default is an idle status with a running 60-second countdown.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.ui.profile.password.UiState

data class RequestChangeEmailVerificationSmsUiState(
    val status: UiState<VirginError> = UiState.Idle,
    val timerValue: Int = 60,
    val isTimerRunning: Boolean = true,
)
