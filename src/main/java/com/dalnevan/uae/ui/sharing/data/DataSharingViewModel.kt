/*
 * Loads low balance levels for a phone number through BoosterUseCase on viewModelScope and
 * publishes the result through a read-only StateFlow. isLowBalance reads whatever the state holds
 * at call time, which stays ResponseIdle until a fetch updates it.
 */
package com.dalnevan.uae.ui.sharing.data

import androidx.lifecycle.viewModelScope
import app.balance.LowBalanceLevelResp
import ui.viewmodel.BaseViewModel
import app.booster.domain.BoosterUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import plans2.PlanRewardChecks
import app.result.Response2
import app.result.getDataOrNull
import extensions.forwardToState

class DataSharingViewModel(private val getLowBalanceLevels: BoosterUseCase) : BaseViewModel() {

    /**
     * Starts idle, so collectors see ResponseIdle before any fetch is requested.
     */
    private val mutableState = MutableStateFlow<Response2<List<LowBalanceLevelResp.LowBalanceLevel>>>(Response2.ResponseIdle)
    val stateFlow: StateFlow<Response2<List<LowBalanceLevelResp.LowBalanceLevel>>> = mutableState.asStateFlow()

    fun fetchBoosterState(number: String) {
        // Each call starts a separate coroutine that is cancelled when the ViewModel is cleared.
        viewModelScope.launch { forwardToState(getLowBalanceLevels.getBoosters(number),mutableState) }
    }

    // Evaluates the currently loaded low balance levels
    fun isLowBalance() = PlanRewardChecks.hasActiveDataAddOn(mutableState.value.getDataOrNull())

}
