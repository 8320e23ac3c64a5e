/*
 * Exposes the SIM details for the family-accounts screen as a StateFlow and offers filters that
 * split a SIM list into groups. The state starts as ResourceLoading, and the init block hands the
 * use case's flow and mutableState to forwardToState inside viewModelScope, so that work ends when
 * the view model is cleared.
 */
package com.dalnevan.uae.ui.updatefamily

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource2
import multisim.usecase.GetSimDetailsFlow
import ui.viewmodel.BaseViewModel
import extensions.forwardToState

@Suppress("UNCHECKED_CAST")
class UpdateFamilyAccountsViewModel(private val getSimDetailsUseCase: GetSimDetailsFlow) : BaseViewModel() {

    private val mutableState = MutableStateFlow<Resource2<SIMDetailsResponse>>(Resource2.ResourceLoading)
    val simDetailsState: StateFlow<Resource2<SIMDetailsResponse>> = mutableState.asStateFlow()

    init {
        viewModelScope.launch { forwardToState(getSimDetailsUseCase.getSimDetailsResponse(), mutableState) }
    }

    /**
     * Eligible means selected; available means not selected, not merged and activated; primary
     * means merged; secondary means not merged and activated, whatever the selection.
     */
    fun filterEligible(simDetailsList: ArrayList<SIMDetails>): ArrayList<SIMDetails> {
        return simDetailsList.filter { it.isSelected }.toCollection(ArrayList())
    }

    fun filterAvailable(simDetailsList: ArrayList<SIMDetails>?): ArrayList<SIMDetails> {
        return simDetailsList?.filter { !it.isSelected && !it.isMerged() && it.isSimActivated() } as ArrayList<SIMDetails>
    }

    fun filterPrimary(simDetailsList: ArrayList<SIMDetails>?): ArrayList<SIMDetails> {
        return simDetailsList?.filter { it.isMerged() } as ArrayList<SIMDetails>
    }

    fun filterSecondary(simDetailsList: ArrayList<SIMDetails>?): ArrayList<SIMDetails> {
        return simDetailsList?.filter { !it.isMerged() && it.isSimActivated() } as ArrayList<SIMDetails>
    }
}
