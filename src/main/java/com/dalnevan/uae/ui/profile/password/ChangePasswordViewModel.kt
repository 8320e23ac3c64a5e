/*
 * Runs the two requests behind the password change screen and exposes the progress of each as its
 * own UiState flow. A VerifyPassword intent calls the verify use case and, on success, stores the
 * entered password. A later ChangePassword intent sends that stored value with the new password,
 * so verification has to succeed first or the initial stored value is sent instead. Reset returns
 * both flows to Idle but leaves the stored password as it is.
 */
package com.dalnevan.uae.ui.profile.password

import com.dalnevan.uae.api.VirginError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import resource.Resource
import usecase.ChangePasswordUseCase
import usecase.VerifyPasswordUseCase
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import app.extensions.toVirginError

internal class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val verifyPasswordUseCase: VerifyPasswordUseCase,
) : ComposeBaseViewModel() {

    private val _oldPassword = MutableStateFlow("")
    private val oldPassword = _oldPassword.asStateFlow()

    private val _verifyState = MutableStateFlow<UiState<VirginError>>(UiState.Idle)
    val verifyStateFlow = _verifyState.asStateFlow()

    private val _changeState = MutableStateFlow<UiState<VirginError>>(UiState.Idle)
    val changeStateFlow = _changeState.asStateFlow()

    /**
     * The base handler runs first for every intent, and intents of any other type fall through to
     * the empty else branch.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is ChangePasswordIntent.VerifyPassword -> verifyPassword(intent.password)
            is ChangePasswordIntent.ChangePassword -> changePassword(oldPassword.value, intent.newPassword)
            is ChangePasswordIntent.Reset -> {
                _verifyState.update { UiState.Idle }
                _changeState.update { UiState.Idle }
            }
            else -> {}
        }
    }

    private suspend fun changePassword(oldPassword: String, newPassword: String) {
        // Each emission is mapped onto changeState as it arrives; a Failure whose error is null
        // becomes a default VirginError, so Error always carries a value.
        changePasswordUseCase(oldPassword, newPassword).collect { resource ->
            when (resource) {
                is Resource.Success -> _changeState.update { UiState.Success2 }
                is Resource.Failure -> _changeState.update { UiState.Error(resource.error?.toVirginError() ?: VirginError()) }
                is Resource.Loading -> _changeState.update { UiState.Loading2 }
            }
        }
    }

    /**
     * For example, a successful verify of abc stores abc and sets verifyState to Success2, and a
     * later ChangePassword of xyz then calls the change use case with abc and xyz.
     */
    private suspend fun verifyPassword(input: String) {
        verifyPasswordUseCase(input).collect { resource ->
            when (resource) {
                is Resource.Success -> _verifyState.update {
                    // The verified password is kept for the following change request
                    _oldPassword.value = input
                    UiState.Success2
                }
                is Resource.Failure -> _verifyState.update { UiState.Error(resource.error?.toVirginError() ?: VirginError()) }
                Resource.Loading -> _verifyState.update { UiState.Loading2 }
            }
        }
    }
}
