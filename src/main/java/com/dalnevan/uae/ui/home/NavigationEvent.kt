package com.dalnevan.uae.ui.home

import app.alert.model.AlertScreen
import app.home.events.ViewAction
import app.model.marketing.NumberDetails
import com.dalnevan.uae.domain.models.sim.SIMDetails

/** Screens and prompts the home view model asks its screen to open. */
sealed class NavigationEvent : ViewAction {
    object ResearchLabHome : NavigationEvent()
    object ResearchLabInvitation : NavigationEvent()
    object OpenSupport : NavigationEvent()
    object RestartToWelcome : NavigationEvent()
    data class ShowBroadbandPrompt(val info: BroadbandInfo) : NavigationEvent()
    data class OpenBookedNumberDetails(val sim: SIMDetails) : NavigationEvent()
    data class NumberAction(val numberDetails: NumberDetails) : NavigationEvent()
    data class HandleUpdateTarget(val target: AlertScreen) : NavigationEvent()
    data class ShowSimOrder(val info: SimOrderInfo) : NavigationEvent()

    /** Whether the user may add a mobile broadband line. */
    data class BroadbandInfo(val isEligible: Boolean)

    /** The SIM order to tell the user about; any null field means there is nothing to show. */
    data class SimOrderInfo(val orderId: String?, val orderStatus: String?, val simType: String?)
}
