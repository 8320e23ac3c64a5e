package com.dalnevan.uae.ui.home.roamingpage

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.applikeysolutions.cosmocalendar.model.Day as ActivationDate
import app.viewmodel.ViewIntent

/**
 * Sealed, so every intent the roaming pass screen accepts is listed here, and an exhaustive when
 * over it stops compiling until each new subclass is handled. Service, subscription and SIM values
 * may be null.
 */
sealed class RoamingPassIntent : ViewIntent {

    /**
     * Intent to fetch roaming plan.
     */
    data class FetchRoamingPlan(
        val simDetails: SIMDetails?
    ) : RoamingPassIntent()

    /**
     * Intent to refresh roaming plan data.
     */
    object Refresh : RoamingPassIntent()


    /**
     * Intent to activate roaming pass.
     */
    data class ActivateRoamingPass(
        val serviceId: Int?,
        val subscriptionId: Int?
    ) : RoamingPassIntent()

    /**
     * Intent to schedule a roaming pass activation.
     */
    data class ScheduleRoamingPassActivation(
        val serviceId: Int?,
        val subscriptionId: Int?,
        val activationDate: ActivationDate
    ) : RoamingPassIntent()

    /**
     * Intent to retry.
     */
    object Retry : RoamingPassIntent()

    /**
     * Intent to dismiss any displayed error message.
     */
    data object DismissError : RoamingPassIntent()

}
