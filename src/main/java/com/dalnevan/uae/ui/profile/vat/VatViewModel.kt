/*
 * Holds two separate states for the VAT screen: form details read from the details use case and
 * shared while subscribed, and a submit state driven by intents. Save and ReclaimClick both run
 * the update use case, and each emission it makes replaces the submit state. ErrorDismissed puts
 * the submit state back to LoadingState.
 */
package com.dalnevan.uae.ui.profile.vat

import androidx.lifecycle.viewModelScope
import usecase.GetVatDetailsUseCase
import usecase.UpdateVatUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import resource.Resource
import app.extensions.toVirginError
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent

class VatViewModel(
    getVatDetailsUseCase: GetVatDetailsUseCase,
    private val updateVatUseCase: UpdateVatUseCase
) : ComposeBaseViewModel() {

    private val mutableState = MutableStateFlow<VatSubmitState>(VatSubmitState.LoadingState)
    val viewState: StateFlow<VatSubmitState>
        get() = mutableState.asStateFlow()

    /**
     * Upstream keeps running for 5000 ms after the last collector leaves, so a short gap such as a
     * rotation does not restart the details query. Until the first emission, collectors see a
     * default VatFormUiState.
     */
    val vatDetailsState: StateFlow<VatFormUiState> =
        getVatDetailsUseCase.execute().stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = VatFormUiState()
        )

    /**
     * Base handling runs first, and intents other than the three VAT events are ignored here.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)

        when (intent) {
            is VatEvent.Save -> updateVat(intent.vat)
            is VatEvent.ReclaimClick -> updateVat(VatFormUiState(isDisabled = true))
            is VatEvent.ErrorDismissed -> mutableState.update { VatSubmitState.LoadingState }
            else -> {}
        }

    }

    private suspend fun updateVat(vatFormUiState: VatFormUiState) {
        // Collecting suspends handleIntent until the update flow completes. A Failure with a null
        // error falls back to a plain Exception before it is converted.
        updateVatUseCase.execute(vatFormUiState).collect { resource ->
            when (resource) {
                is Resource.Loading -> mutableState.update { VatSubmitState.SuccessState }
                is Resource.Success -> mutableState.update { VatSubmitState.IdleState }
                is Resource.Failure -> mutableState.update { VatSubmitState.ErrorState((resource.error ?: Exception()).toVirginError()) }
            }
        }
    }
}
