/*
 * Holds SIM details and unmerged account details for number management, each in a private
 * MutableStateFlow that starts at ResponseIdle and is exposed read-only. The fetch methods launch
 * coroutines in viewModelScope. Each coroutine passes a use case result and the matching flow to
 * forwardToState, so fetches are cancelled along with the ViewModel. Callers either collect the
 * StateFlows or read a one-off snapshot through the getters, which reflect only what a fetch has
 * already delivered.
 */
package com.dalnevan.uae.ui.number_management

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import app.result.Response2
import app.result.getDataOrNull
import extensions.forwardToState
import app.sim.usecase.GetAccountDetailsUseCase
import app.sim.usecase.GetSimDetailsResponseUseCase
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NumberManagementViewModel(
    private val getUnmergedAccountUseCase: GetAccountDetailsUseCase,
    private val getAllSimDetailsUseCase: GetSimDetailsResponseUseCase,
) : BaseViewModel() {

    private val accountDetailsFlow = MutableStateFlow<Response2<AccountDetails>>(Response2.ResponseIdle)
    private val accountDetailsStateFlow: StateFlow<Response2<AccountDetails>> = accountDetailsFlow.asStateFlow()
    private val simDetailsFlow = MutableStateFlow<Response2<SIMDetailsResponse>>(Response2.ResponseIdle)
    private val simDetailsStateFlow: StateFlow<Response2<SIMDetailsResponse>> = simDetailsFlow.asStateFlow()

    fun fetchSimDetails() {
        viewModelScope.launch {
            forwardToState(
                getAllSimDetailsUseCase.getSimDetailsResponse(),
                simDetailsFlow
            )
        }
    }

    fun fetchUnmergedAccounts() {
        viewModelScope.launch {
            forwardToState(
                getUnmergedAccountUseCase.getAccountDetails(),
                accountDetailsFlow
            )
        }
        // Runs after the account coroutine is launched, so every account refresh also refreshes
        // SIM details; the two coroutines are independent and may finish in either order.
        fetchSimDetails()
    }

    fun getSimDetails(): SIMDetailsResponse? {
        return simDetailsStateFlow.value.getDataOrNull()
    }

    fun getSimDetailsStateFlow(): StateFlow<Response2<SIMDetailsResponse>> {
        return simDetailsStateFlow
    }

    fun getAccountDetails(): AccountDetails? {
        return accountDetailsStateFlow.value.getDataOrNull()
    }

    fun getAccountDetailsStateFlow(): StateFlow<Response2<AccountDetails>> {
        return accountDetailsStateFlow
    }
}
