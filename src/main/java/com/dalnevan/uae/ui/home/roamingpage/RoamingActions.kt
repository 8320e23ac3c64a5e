/*
 * Declares the callbacks that the roaming screen's composables raise for user actions, such as tab
 * and plan choices, plan details, retry, renew and change plan. Callers pass it as a nullable
 * parameter and invoke it with safe calls.
 */
package com.dalnevan.uae.ui.home.roamingpage

import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import roaming.NeedMoreState
import roaming.RegionType
import roaming.RoamingPlanDetails

interface RoamingActions {
    fun onTabSelected(tab: PlanType)
    fun onPlanSelected(plan: NeedMoreState)
    fun onBackPressed()
    fun onPlanDetailsOpened(details: RoamingPlanDetails)
    fun onTabChanged(tab: PlanType)
    fun onOneCountryStateChanged(state: WelteZaUiState)
    fun onPlanDeselected(plan: NeedMoreState)
    /**
     * RoamingStatus calls this from the failed-plan banner button, and onChangePlan from the
     * tourist-plan banner button.
     */
    fun onRenewPlan()
    fun onRetry()
    fun onChangePlan()
    fun onPlanActivated(plan: NeedMoreState)
    fun onPlanDetailsRequested(details: RoamingPlanDetails)
    fun onPlanPurchased(plan: NeedMoreState)
    fun onPlanCategorySelected(category: RegionType)
}
