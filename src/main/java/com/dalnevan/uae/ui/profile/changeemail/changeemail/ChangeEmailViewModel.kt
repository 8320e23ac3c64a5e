/*
 * Turns change-email intents into a UiState stream for the screen. A submit intent runs the update
 * use case and maps each Resource it emits to Loading, Success or Error. A cancel intent resets
 * the state to Idle.
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.ui.profile.password.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import resource.Resource
import usecase.UpdateEmailAddressUseCase
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent

class ChangeEmailViewModel(private val updateEmailAddressUseCase: UpdateEmailAddressUseCase) :
    ComposeBaseViewModel() {

    /**
     * Starts as Idle. Only this class writes it, and the screen reads the read-only state below.
     */
    private val mutableState = MutableStateFlow<UiState<VirginError>>(UiState.Idle)
    val state: StateFlow<UiState<VirginError>> = mutableState.asStateFlow()

    private suspend fun updateEmail(newEmailAddress: String, verificationCode: String) {
        // Suspends until the use case's flow completes, so handleIntent does not return while the
        // update runs.
        updateEmailAddressUseCase(newEmailAddress, verificationCode).collect { resource ->
            when (resource) {
                is Resource.Success -> mutableState.update {
                    UiState.Success
                }
                is Resource.Failure -> mutableState.update {
                    UiState.Error(resource.error)
                }
                is Resource.Loading -> mutableState.update {
                    UiState.Loading
                }
            }
        }
    }

    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        // The base class sees every intent first. Any intent other than these two leaves the state
        // unchanged.
        when (intent) {
            is ChangeEmailIntent.ChangeEmailAddress -> updateEmail(intent.newEmailAddress, intent.verificationCode)
            is ChangeEmailIntent.ChangeEmailCancel -> mutableState.update {
                UiState.Idle
            }
        }
    }
}
