/*
 * Renders the roaming pass page of the pager. It feeds RoamingPurchaseContent with plans,
 * countries, the selected plan, the pass activation day and the current balance plan that matches
 * the chosen plan type. isRoamingListVisible is true only when the plans map has a non-empty
 * roaming_pass entry. The not-available slot chooses between a fixed card for PAYG plans and a
 * card built from string resources, and InfoCard is imported under the alias
 * RoamingNotAvailableCard.
 */
package com.dalnevan.uae.ui.roaming_purchase.pager_pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.R
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.RegionGroup
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseListener
import app.ui.infocard.InfoCard as RoamingNotAvailableCard
import app.payment.ui.PaymentMethodUiState
import roaming2.RoamingPagerUiState
import roaming2.RoamingPurchaseUiState
@Composable
fun RoamingPassScreen(
    uiState: RoamingPagerUiState,
    purchaseUiState: RoamingPurchaseUiState,
    selectedTab: RegionGroup,
    planType: BalanceType,
    paymentMethodUiState: PaymentMethodUiState,
    interactionListener: RoamingPurchaseListener,
) {
    val plans = uiState.plans
    val countries = uiState.countries
    val planDetails = uiState.selectedPlan ?: PlanDetails()
    // DATA maps to currentDataPlan and MINUTES maps to currentVoicePlan. Every other BalanceType
    // yields null, so roamingPlan is null for those types.
    val balanceSummaryPageModel = when (planType) {
        BalanceType.DATA ->
            uiState.currentDataPlan
        BalanceType.MINUTES ->
            uiState.currentVoicePlan
        else ->
            null
    }
    val date = uiState.passActivateDay
    // getOrDefault treats a missing roaming_pass key as an empty list. For example, a map without
    // that key, or with roaming_pass mapped to an empty list, gives false.
    val roamingPassAvailable = uiState.plans.getOrDefault("roaming_pass", emptyList()).isNotEmpty()

    RoamingPurchaseContent(
        roamingPurchaseUiState = purchaseUiState,
        selectedDate = date,
        planType = planType,
        selectedTab = selectedTab,
        plans = plans,
        countries = countries,
        interactionListener = interactionListener,
        supportedCountriesStringRes = R.string.s6_3_2_RoamingPurchase_SupportedCountries_Label_BodyPass,
        selectedPlan = planDetails,
        paymentMethodUiState = paymentMethodUiState,
        isRoamingListVisible = roamingPassAvailable,
        roamingPlan = balanceSummaryPageModel,
        content = {
            if (uiState.isPAYG) {
                // PAYG plans get a fixed card whose button does nothing
                RoamingNotAvailableCard(
                    "Roaming is unavailable",
                    "PAYG plans do not include roaming Pass services, try selecting the Packs option",
                    "Change your plan to access our roaming pass services",
                    "Change plan",
                    {}
                )
            } else {
                // Non-PAYG accounts get card text resolved through stringResource for the current
                // configuration.
                RoamingNotAvailableCard(
                    stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailable_Label_Title),
                    stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailable_Label_Body),
                    stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailableCommCard_Label_Title),
                    stringResource(R.string.s6_3_2_RoamingPurchase_PassNotAvailableCommCard_Button_ChangePlan),
                    { interactionListener.onConfirm() }
                )
            }
        }
    )
}
