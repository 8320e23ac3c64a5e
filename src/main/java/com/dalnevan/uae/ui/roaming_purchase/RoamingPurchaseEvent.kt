/*
 * Defines the closed set of intents the roaming purchase screen can send; since it is a sealed
 * ViewIntent hierarchy, a when over RoamingPurchaseEvent can cover every case without an else
 * branch.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.applikeysolutions.cosmocalendar.model.Day as ActivationDate
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.ActivationChoice
import com.dalnevan.uae.model.enums.BalanceType as BundleType
import com.dalnevan.uae.model.enums.RegionGroup
import app.viewmodel.ViewIntent
import java.util.Date

sealed class RoamingPurchaseEvent : ViewIntent {
    object OnBackPressed : RoamingPurchaseEvent()

    data class OnActivateOptionSelected(val activateOption: ActivationChoice) :
        RoamingPurchaseEvent()

    /**
     * selectedDate is a cosmocalendar Day under a local alias, unlike the java.util.Date in
     * OnScheduleRoamingPassActivation.
     */
    data class OnPassActivateDateSelected(val selectedDate: ActivationDate) : RoamingPurchaseEvent()

    /**
     * BundleType aliases BalanceType, so callers pass BalanceType values.
     */
    data class OnRoamingPlanTypeSelected(val roamingPlanType: BundleType) : RoamingPurchaseEvent()

    data class OnRoamingPlanSelected(val plan: PlanDetails, val selectedTab: RegionGroup) : RoamingPurchaseEvent()

    object OnRetry: RoamingPurchaseEvent()

    data class OnScheduleRoamingPassActivation(
        val serviceId: Int,
        val subscriptionId: Int,
        val activationDate: Date
    ): RoamingPurchaseEvent()

}
