package com.dalnevan.uae.ui.profile.myaccount

import app.model.marketing.NumberDetails
import app.viewmodel.ViewIntent

/**
 * ViewIntents of the my-account screen.
 */
sealed class MyAccountAction : ViewIntent {
    object Refresh : MyAccountAction()

    object Retry : MyAccountAction()

    object Back : MyAccountAction()

    /** Fetch pending deliveries for the given mobile number. */
    data class GetPendingDeliveries(val mobileNumber: String) : MyAccountAction()

    /**
     * Object intents carry no payload; per-number work uses the data classes.
     */
    object MyNumbers : MyAccountAction()

    object VatForm : MyAccountAction()

    object ChangePassword : MyAccountAction()

    /** Cancel the termination of a number. */
    data class CancelTermination(
        val numberDetails: NumberDetails?,
    ) : MyAccountAction()

    /** Terminate the account of the given number. */
    data class TerminateAccount(val numberDetails: NumberDetails) : MyAccountAction()

    /**
     * The profile screen shows its sign-out button only when cancel termination is not offered.
     */
    object SignOut : MyAccountAction()
}
