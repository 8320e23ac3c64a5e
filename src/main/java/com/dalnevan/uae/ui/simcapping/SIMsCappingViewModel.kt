/*
 * Exposes SIM capping details and SIM termination results to this flow's screens. Details requests
 * feed a state flow that starts as Response2.ResponseEmpty and keeps the latest value for new
 * collectors, while termination results go through a channel instead. Both requests run in
 * viewModelScope, so their work ends with the view model.
 */
package com.dalnevan.uae.ui.simcapping

import androidx.lifecycle.viewModelScope
import app.usecases.me.GetSimCappingDetailsUseCase as GetSIMsCappingDetailsUseCase
import app.common.ActionResponse
import app.result.Response2
import app.result.getDataOrNull
import extensions.forwardToChannel
import extensions.forwardToState
import com.dalnevan.uae.model.SIMsCappingDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.terminate.TerminateStatusUseCase
import ui.viewmodel.BaseViewModel

class SIMsCappingViewModel(
    private val getSIMsCappingDetailsUseCase: GetSIMsCappingDetailsUseCase,
    private val terminateSIMsUseCase: TerminateStatusUseCase
) : BaseViewModel() {
    private val _detailsState: MutableStateFlow<Response2<SIMsCappingDetails>> =
        MutableStateFlow(value = Response2.ResponseEmpty)
    val details: StateFlow<Response2<SIMsCappingDetails>> = _detailsState.asStateFlow()
    /**
     * Reads the data in the latest details response through getDataOrNull at the moment of the
     * call, so it is not observed for changes.
     */
    val currentDetails
        get() = details.value.getDataOrNull()

    /**
     * Channel() has no buffer, so each send into it waits until a receiver takes the value.
     */
    val terminationChannel= Channel<Response2<ActionResponse>>()

    fun requestSIMsCappingDetails() {
        viewModelScope.launch {
            val resourceFlow = getSIMsCappingDetailsUseCase()
            forwardToState(
                resourceFlow,
                _detailsState
            )
        }
    }

    fun requestTerminateSIMs(accountDetails: String) {
        viewModelScope.launch {
            val resourceFlow = terminateSIMsUseCase.terminateStatus(accountDetails)
            resourceFlow.forwardToChannel(terminationChannel)
        }
    }
}
