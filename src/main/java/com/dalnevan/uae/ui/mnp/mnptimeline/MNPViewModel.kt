/*
 * Backs a screen that fetches mobile number portability (MNP) details, SIM limit status, SIM
 * details, flow info and logout results. Each request method launches its own coroutine in
 * viewModelScope and hands one use case's result to a matching output. The number details go into
 * a state flow that starts out loading, and every other result goes into a channel read as one-off
 * events. trackMnpStatus logs the request status to analytics.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import androidx.lifecycle.viewModelScope
import app.numbers.usecase.GetMNPNumberUseCase as GetMnpNumberUseCase
import app.usecase.auth.LogoutUseCase
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SIMsOverLimit
import com.dalnevan.uae.model.enums.RequestStatus
import com.dalnevan.uae.util.AnalyticsTracker
import flowinfo.GetFlowInfoUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import multisim.usecase.GetSimDetailsUseCase
import simlimit.CheckSimLimitUseCase
import resource.Resource2
import resource.Resource
import app.common.ActionResponse
import app.home.events.BaseViewModel
import extensions.forwardToState
import extensions.forwardToChannel

class MNPViewModel(
    private val getMNPNumberUseCase: GetMnpNumberUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val checkSimLimitUseCase: CheckSimLimitUseCase,
    private val getSimDetailsUseCase: GetSimDetailsUseCase,
    private val getFlowInfoUseCase: GetFlowInfoUseCase
) : BaseViewModel() {

    /**
     * Starts as ResourceLoading so collectors see loading before any result arrives, and only
     * requestMNP writes to it.
     */
    private val numberDetailsState: MutableStateFlow<Resource2<NumberDetails>> =
        MutableStateFlow(Resource2.ResourceLoading)

    val numberDetailsFlow: StateFlow<Resource2<NumberDetails>> = numberDetailsState.asStateFlow()

    /**
     * These are rendezvous channels (Channel() with default capacity), so a send waits until a
     * receiver takes the value, and each value goes to one receiver without replay.
     */
    val logoutEvents = Channel<Resource<ActionResponse>>()

    val simsOverLimitEvents = Channel<Resource2<SIMsOverLimit>>()

    val simDetailsEvents = Channel<Resource2<SIMDetails>>()

    val flowInfoEvents = Channel<Resource2<FlowInfo>>()

    /**
     * Each call starts a separate coroutine, so repeated calls are not merged and may run
     * concurrently.
     */
    fun requestMNP() {
        viewModelScope.launch {
            getMNPNumberUseCase().forwardToState(numberDetailsState)
        }
    }

    fun requestLogout() {
        viewModelScope.launch {
            logoutUseCase().forwardToChannel(logoutEvents)
        }
    }

    fun requestCheckSimLimit() {
        viewModelScope.launch {
            checkSimLimitUseCase().forwardToChannel(simsOverLimitEvents)
        }
    }

    fun requestSimDetails(msisdn: String) {
        viewModelScope.launch {
            getSimDetailsUseCase.getSimDetails(msisdn)
                .forwardToChannel(this@MNPViewModel.simDetailsEvents)
        }
    }

    fun requestFlowInfo() {
        viewModelScope.launch {
            getFlowInfoUseCase().forwardToChannel(flowInfoEvents)
        }
    }

    /**
     * A null or any unlisted status maps to an empty string rather than failing.
     */
    private fun statusToEventName(status: RequestStatus?): String {
        return when (status) {
            RequestStatus.PENDING -> {
                "SignUp_MNP_RequestReceived_Viewed"
            }

            RequestStatus.SUBMITTED -> {
                "SignUp_MNP_InProgress_Viewed"
            }

            RequestStatus.FAILED_TO_SUBMIT -> {
                "SignUp_MNPRejected_ Viewed"
            }

            else -> ""
        }
    }

    /**
     * Runs on the caller's thread, not in a coroutine; for example, SUBMITTED logs mnp_status =
     * "SignUp_MNP_InProgress_Viewed".
     */
    fun trackMnpStatus(status: RequestStatus?) {
        AnalyticsTracker.logEvent2(
            "21.9_SignUp_MNP_status",
            AnalyticsParam(
                key = "mnp_status", value = statusToEventName(status)
            )
        )
    }
}
