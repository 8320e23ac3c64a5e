/*
 * Turns the pause-plan use cases into two state flows for a Compose screen. detailsState carries
 * the plan details, and state tracks the submit request from idle through loading to complete or
 * error. The screen sends PausePlanAction intents to handleIntent, which either starts a
 * submission or resets state to idle.
 */
package com.dalnevan.uae.ui.pauseplan

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import ui.viewmodel.ComposeBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import tk.Resource
import wr.GetPausePlanDetailsUseCase
import wr.PausePlanUseCase
import java.util.Date
import app.viewmodel.ViewIntent

class PausePlanViewModel(
    private val getPausePlanDetailsUseCase: GetPausePlanDetailsUseCase,
    private val pausePlanUseCase: PausePlanUseCase
) : ComposeBaseViewModel() {

    /**
     * Loading and failure both fall back to an empty PausePlanDetailsUiState, so the screen never
     * sees an error here. WhileSubscribed(5000) keeps the upstream running for five seconds after
     * the last collector leaves, so a quick configuration change does not restart the request.
     */
    val detailsState: StateFlow<PausePlanDetailsUiState> = getPausePlanDetailsUseCase.execute()
        .map {
            when (it) {
                is Resource.Success -> it.value
                is Resource.Failure -> PausePlanDetailsUiState()
                is Resource.Loading -> PausePlanDetailsUiState()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = PausePlanDetailsUiState(),
        )

    private val _state = MutableStateFlow<PausePlanStatus>(PausePlanStatus.IdleStatus)
    val state: StateFlow<PausePlanStatus> = _state.asStateFlow()

    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is PausePlanAction.InitiatePausePlan -> submitPausePlan(
                intent.autoRenewalDate
            )

            is PausePlanAction.DefaultAction -> _state.update { PausePlanStatus.IdleStatus }
        }
    }

    private suspend fun submitPausePlan(autoRenewalDate: Date?) {
        val subscriberNumber = NumberStore.getSimDetails().mobileNumber2.number
        // The renewal date is sent as epoch seconds, or empty when none is chosen
        val autorenewalDate = autoRenewalDate?.let { (it.time / 1000).toString() } ?: ""

        pausePlanUseCase.submit(subscriberNumber = subscriberNumber, autorenewalDate = autorenewalDate)
            .collect {
                when (it) {
                    is Resource.Success -> {
                        _state.update { PausePlanStatus.CompleteStatus }
                    }

                    is Resource.Failure -> {
                        _state.update { _ -> PausePlanStatus.Error(it.message) }
                    }

                    is Resource.Loading -> {
                        _state.update { PausePlanStatus.LoadingStatus }
                    }
                }
            }

    }
}
