package com.dalnevan.uae.ui.profile.myaccount

import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.SIMsOverLimit
import app.home.events.ViewAction

/**
 * ViewActions of the my-account screen.
 */
sealed class MyAccountState : ViewAction {

    /**
     * Result of the ID update status request; the details may be null, so handlers must cope with
     * a missing status.
     */
    data class OnGetIdUpdateStatusCompleted(val statusDetailsResponse: IDUpdateStatusDetails?) : MyAccountState()

    /**
     * Result of the SIM cap check, carrying the SIMs over the limit.
     */
    data class OnSimCapCheckSuccess(val simsOverLimit: SIMsOverLimit) : MyAccountState()

    object NoSimsFound : MyAccountState()

    /** The number has SIM deliveries on their way, so its ID can't be updated now. */
    object HasPendingDeliveries : MyAccountState()

    /** The device's location is outside the UAE, behind a VPN or unknown. */
    object UaeCheckFailed : MyAccountState()

    object UaeUserVerified : MyAccountState()

    object DismissDialog : MyAccountState()

    /** Open the My Numbers flow. */
    data class OpenMyNumbersFlow(val statusDetailsResponse: IDUpdateStatusDetails?) : MyAccountState()

    /** Open the Termination flow for the given SIM. */
    data class OpenTerminationFlow(val simDetails: SIMDetails) : MyAccountState()

    object RetryRequested : MyAccountState()

    object GoBack : MyAccountState()

    object BackRequested : MyAccountState()
}
