/*
 * User actions on the roaming pass purchase screen, modelled as a sealed set of ViewIntent values
 * so a handler's when can cover every case; the two objects carry no data, while each data class
 * carries what its action needs.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.ActivationChoice
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.RegionFilter
import payment3.DateSelection
import app.viewmodel.ViewIntent
import java.util.Date

sealed class ModelButton : ViewIntent {

    object OnClosed : ModelButton()

    object OnDismissed : ModelButton()

    /**
     * Pairs the chosen plan with the region tab that was active when it was picked.
     */
    data class OnRoamingPlanSelected(val plan: PlanDetails, val selectedTab: RegionFilter): ModelButton()

    data class OnRoamingPlanTypeSelected(val roamingPlanType: BalanceType) : ModelButton()

    data class OnActivateOptionSelected(val activateOption: ActivationChoice) : ModelButton()

    data class OnPassActivateDateSelected(val selectedDate: DateSelection) : ModelButton()

    data class OnScheduleRoamingPassActivation(val serviceId: Int,
                                               val subscriptionId: Int,
                                               val activationDate: Date) : ModelButton()
}
