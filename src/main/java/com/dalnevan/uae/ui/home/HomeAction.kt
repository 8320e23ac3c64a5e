/*
 * Lists, as one sealed hierarchy implementing ViewIntent, the intents this package sends; requests
 * needing no input are singleton objects, while those acting on a given number, SIM, survey type
 * or menu list are data classes carrying that value.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.uds.navigation.NavigationItem
import app.model.marketing.NumberDetails
import app.viewmodel.ViewIntent
import com.dalnevan.uae.model.enums.SurveyType

/**
 * Being sealed, a `when` expression over HomeAction needs no else branch once each subclass here
 * is handled, so a new subclass breaks such sites at compile time.
 */
sealed class HomeAction : ViewIntent {
    object SignOut : HomeAction()
    object FetchPreferences : HomeAction()
    object FetchNavigationMenu : HomeAction()
    object FetchAddSimFlow : HomeAction()
    object FetchSimDetails : HomeAction()
    object DismissDialog : HomeAction()
    object ObserveLoginResponse : HomeAction()
    object FetchAccountDetails : HomeAction()
    object Refresh : HomeAction()
    object LoadUnreadCount : HomeAction()
    object StartMbFlow : HomeAction()
    object RechargeRequested : HomeAction()
    /**
     * Data classes compare by payload, so two intents with equal values are equal.
     */
    data class ResumeSimDetails(val number: NumberDetails) : HomeAction()
    data class RecordSurveyNps(val surveyNpsAction: SurveyType) : HomeAction()
    data class SelectedNewNumber(val numberDetails: NumberDetails) : HomeAction()
    /**
     * Unlike TerminateAccount, the number here may be null, so receivers must handle its absence.
     */
    data class CancelTermination(val numberDetails: NumberDetails?) : HomeAction()
    data class UpdateTagName(val numberDetails: NumberDetails, val tag: String) : HomeAction()
    /**
     * These fetch intents accept a null SIM, so handlers must cope with none selected.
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
