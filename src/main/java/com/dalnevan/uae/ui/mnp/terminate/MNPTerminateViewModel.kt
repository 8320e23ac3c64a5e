/*
 * Runs the termination and logout requests for MNPTerminateActivity and returns their results
 * through two channels that the activity collects. The activity calls requestTerminateNumber
 * first, and calls requestLogout only after a NEW_USER termination succeeds.
 */
package com.dalnevan.uae.ui.mnp.terminate

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.util.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.result.Response2 as Response
import app.usecase.auth.LogoutUseCase
import app.talvirex.TerminateAccountImmediatelyUseCase
import extensions.forwardToChannel
import resource.Resource
import app.common.ActionResponse
@HiltViewModel
class MNPTerminateViewModel @Inject constructor(
        private val terminateAccountImmediatelyUseCase: TerminateAccountImmediatelyUseCase,
        private val logoutUseCase: LogoutUseCase,
) : BaseViewModel() {

    /** Account termination response */
    val terminateResponseChannel = Channel<Response<TalviRexResponse>>()

    /** Logout response */
    val logoutChannel = Channel<Resource<ActionResponse>>()

    fun trackScreenViewed() {
        AnalyticsTracker.logEvent2("SignUp_MNP_Termination_Viewed")
    }

    fun requestLogout() {
        viewModelScope.launch {
            // Launched in viewModelScope, so the request is cancelled when the view model is
            // cleared.
            logoutUseCase().forwardToChannel(logoutChannel)
        }
    }

    /** Requests account termination. */
    fun requestTerminateNumber(mobileNumber: String?, isNewUser: Boolean) {
        // mobileNumber may be null if the activity had no number details; it is passed on
        // unchanged. terminateResponseChannel has the default rendezvous capacity, so each send
        // waits until the activity receives it.
        viewModelScope.launch {
            terminateAccountImmediatelyUseCase(mobileNumber, isNewUser).forwardToChannel(terminateResponseChannel)
        }
    }
}
