package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.uds.navigation.NavigationItem
import app.model.marketing.NumberDetails
import app.viewmodel.ViewIntent

/**
 * Every home-screen intent subclasses this sealed class, so a when over HomeAction can be
 * exhaustive without an else. Objects carry no payload; data classes compare by their fields.
 */
sealed class HomeAction : ViewIntent {
    object NoDataActionA : HomeAction()

    object NoDataActionH : HomeAction()
    object NoDataActionJ : HomeAction()
    object NoDataActionK : HomeAction()
    object NoDataActionL : HomeAction()
    object NoDataActionM : HomeAction()
    object NoDataActionO : HomeAction()
    object NoDataActionP : HomeAction()
    object NoDataActionT : HomeAction()
    object NoDataActionD : HomeAction()
    object NoDataActionB : HomeAction()
    data class SelectedNewNumber(val numberDetails: NumberDetails) : HomeAction()
    data class CancelTermination(val numberDetails: NumberDetails?) : HomeAction()
    data class UpdateTagName(val numberDetails: NumberDetails, val tag: String) : HomeAction()
    /**
     * SIMDetails is nullable in these actions, so handlers must accept a missing SIM selection.
     */
    data class FetchPlanDetails(val simDetails: SIMDetails?) : HomeAction()
    data class FetchLoyaltyCombineData(val simDetails: SIMDetails?) : HomeAction()
    data class FetchBroadBandDetails(val simDetails: SIMDetails?) : HomeAction()
    data class FetchGroupDetails(val simDetails: SIMDetails?) : HomeAction()
    data class SaveQuickActions(val actions: List<NavigationItem>) : HomeAction()
    data class UpdateNpsAction(val simDetails: SIMDetails?) : HomeAction()
    data class TerminateAccount(val numberDetails: NumberDetails) : HomeAction()
    data class OpenManageSim(val simDetails: SIMDetails?) : HomeAction()
    data class ResumeAddSimFlow(val numberDetails: NumberDetails) : HomeAction()
}
