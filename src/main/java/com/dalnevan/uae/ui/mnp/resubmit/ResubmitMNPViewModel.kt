/*
 * Backs the resubmit dialog. It logs an analytics event when the popup is viewed. On request, it
 * calls the number details use case with the transferring number, operator id and account number,
 * then forwards the outcome into a channel that the dialog collects.
 */
package com.dalnevan.uae.ui.mnp.resubmit

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import app.result.Response2
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import allera.NumberDetailsUseCase
import extensions.forwardToChannel

class ResubmitMNPViewModel constructor(
    private val reserveNumberUseCase: NumberDetailsUseCase,
) : BaseViewModel() {

    /**
     * Default channel capacity is rendezvous, so a result is handed over only when the dialog
     * receives it.
     */
    val resubmitResult = Channel<Response2<NumberDetails>>()

    fun trackPopupViewed() {
        AnalyticsTracker.logEvent2("21.16_SignUp_MNP_ReSubmit_Popup_Viewed")
    }

    fun requestResubmitMNP(mnpDetails: NumberDetails?, simDetails: SIMDetails?) {
        viewModelScope.launch {
            reserveNumberUseCase.fetchNumberDetails(
                mnpDetails?.transferringMobileNumber?.shortNumberWithoutSpacing,
                mnpDetails?.mnpDetails?.operatorId,
                simDetails?.accountNumber,
            ).forwardToChannel(resubmitResult)
        }
    }
}
