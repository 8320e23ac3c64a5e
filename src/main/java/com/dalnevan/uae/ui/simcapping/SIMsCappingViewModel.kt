package com.dalnevan.uae.ui.simcapping

import androidx.lifecycle.viewModelScope
import cappingdetails.GetSIMsCappingDetailsUseCase
import com.dalnevan.uae.model.SIMsCappingDetails
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource
import resource.dataOrNull
import app.terminate.TerminateStatusUseCase
import ui.viewmodel.BaseViewModel

class SIMsCappingViewModel(
    private val getSIMsCappingDetailsUseCase: GetSIMsCappingDetailsUseCase,
    private val terminateSIMsUseCase: TerminateStatusUseCase
) : BaseViewModel() {
    /**
     * Starts as Loading, so collectors show a loading state before the first request resolves.
     */
    private val _detailsState: MutableStateFlow<Resource<SIMsCappingDetails>> =
        MutableStateFlow(value = Resource.Loading)
    val details: StateFlow<Resource<SIMsCappingDetails>> = _detailsState.asStateFlow()
    /**
     * Reads the latest data without collecting. It is null when the current state carries no data.
     */
    val currentDetails
        get() = details.value.dataOrNull()

    /**
     * A rendezvous channel rather than a state flow: each result goes to one receiver once and is
     * not replayed to later collectors.
     */
    val terminationChannel= Channel<Resource<Unit>>()

    fun requestSIMsCappingDetails() {
        // Each call starts another collection, and all of them end when the ViewModel's scope is
        // cancelled.
        viewModelScope.launch {
            val resourceFlow = getSIMsCappingDetailsUseCase.execute()
            forwardToState(
                resourceFlow,
                _detailsState
            )
        }
    }

    fun requestTerminateSIMs(accountDetails: String) {
        viewModelScope.launch {
            val resourceFlow = terminateSIMsUseCase.terminateStatus(accountDetails)
            forwardToChannel(
                resourceFlow,
                terminationChannel
            )
        }
    }
}
