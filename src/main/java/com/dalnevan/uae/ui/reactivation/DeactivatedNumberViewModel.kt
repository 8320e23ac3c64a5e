/*
 * Loads the deactivated numbers for an optional email and exposes the outcome as a read-only state
 * flow, then turns a loaded response into the rows a list adapter shows. A screen calls
 * fetchDeactivatedNumber, watches state, and on success passes the response to buildNumberList.
 */
package com.dalnevan.uae.ui.reactivation

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.enums.CustomerSegment
import deactivated.DeactivatedNumbersFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource2
import ui.viewmodel.BaseViewModel
import extensions.forwardToState

class DeactivatedNumberViewModel(private val getDeactivatedNumberUseCase: DeactivatedNumbersFetcher) : BaseViewModel() {

    /**
     * Starts in the loading case, so an observer sees loading before the first fetch result
     * arrives.
     */
    private val _state = MutableStateFlow<Resource2<DeactivatedNumbersResponse>>(Resource2.ResourceLoading)
    val state = _state.asStateFlow()

    // Offers only the response's own number, filed under the UNKNOWN segment.
    fun buildNumberList(deactivatedNumbersResponse: DeactivatedNumbersResponse): List<Any> {
        // Only one entry is ever put in, marked reactivatable, so the returned list always holds
        // exactly one item built from the response's msisdn.
        val segmentsWithSims = mutableMapOf<CustomerSegment, List<DeactivatedNumbersResponse.Numbers>>().apply {
            val list = mutableListOf(
                DeactivatedNumbersResponse.Numbers(
                    msisdn = MobileNumber(deactivatedNumbersResponse.msisdn),
                    isCurrentNumberReactivatable = true
                )
            )
            this[CustomerSegment.UNKNOWN] = list
        }
        return buildList<Any> {
            segmentsWithSims[CustomerSegment.UNKNOWN]?.let { addAll(it) }
        }
    }

    fun fetchDeactivatedNumber(email: String?) {
        // Each call launches a new coroutine in the view model's scope, which is cancelled when
        // the view model is cleared; repeated calls are not merged.
        viewModelScope.launch {
            val deactivatedNumbers = getDeactivatedNumberUseCase.fetchDeactivatedNumbers(email)
            deactivatedNumbers.forwardToState(_state)
        }
    }
}
