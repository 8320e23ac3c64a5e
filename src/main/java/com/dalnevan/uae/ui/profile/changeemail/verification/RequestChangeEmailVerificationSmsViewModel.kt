/*
 * Sends a verification SMS through the use case as soon as the view model is created, and again on
 * each RequestSmsEvent. Each Resource the use case emits is copied into the status field of one
 * shared state flow. A successful send also starts a 60-second countdown kept in that same state.
 * ResetEvent only returns the status to Idle and leaves the timer alone.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification

import androidx.lifecycle.viewModelScope
import resource.Resource
import app.extensions.toVirginError
import com.dalnevan.uae.domain.usecase.ChangeEmailVerificationUseCase
import com.dalnevan.uae.ui.profile.password.UiState
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RequestChangeEmailVerificationSmsViewModel(private val changeEmailVerificationUseCase: ChangeEmailVerificationUseCase) :
    ComposeBaseViewModel() {

    private val mutableState =
        MutableStateFlow(RequestChangeEmailVerificationSmsUiState())
    val state: StateFlow<RequestChangeEmailVerificationSmsUiState> = mutableState

    private var timerJob: Job? = null

    init {
        // Sending starts on creation, so the first SMS does not wait for an intent from the
        // screen.
        requestChangeEmailSms()
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is ChangeEmailVerificationEvent.RequestSmsEvent -> {
                requestChangeEmailSms()
            }

            is ChangeEmailVerificationEvent.ResetEvent -> {
                mutableState.update { it.copy(status = UiState.Idle) }
            }
        }
    }

    private fun requestChangeEmailSms() {
        viewModelScope.launch {
            changeEmailVerificationUseCase.sendVerificationSms()
                .collect { loginResult ->
                    when (loginResult) {
                        is Resource.Success -> {
                            mutableState.update { it.copy(status = UiState.Success2) }
                            // The countdown starts once the SMS has been sent.
                            startTimer()
                        }

                        is Resource.Failure -> {
                            // A failure that carries no error is still shown, built from a plain
                            // Exception.
                            mutableState.update { it.copy(status = UiState.Error((loginResult.error ?: Exception()).toVirginError())) }
                        }

                        is Resource.Loading -> {
                            mutableState.update { it.copy(status = UiState.Loading2) }
                        }
                    }
                }
        }
    }

    private fun startTimer() {
        // Cancelling first means a second success restarts the count at 60, instead of two loops
        // both decrementing the same value.
        timerJob?.cancel() // Cancel existing timer job if any
        timerJob = viewModelScope.launch {
            mutableState.update { it.copy(timerValue = 60, isTimerRunning = true) }
            // The value is read again on each pass, so the loop ends after 60 one-second ticks
            // (60, 59, … 0).
            while (mutableState.value.timerValue > 0) {
                delay(1000) // Decrement timer every second
                mutableState.update { it.copy(timerValue = it.timerValue - 1) }
            }
            // If the job is cancelled during delay, this line is skipped and isTimerRunning stays
            // as it was until a new timer sets it.
            mutableState.update { it.copy(isTimerRunning = false) }
        }
    }

}
