package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.navigation.NavDirections

/** The routes of the first termination screen (talviRexFragment), as its nav graph actions name them. */
object NavDirections2 {
    /** The when-to-close options. Its destination takes no argument, so [linkedAccount] goes no further. */
    fun actionToTerminationOptions(linkedAccount: Boolean): NavDirections =
        WhenTerminateMyAccountDirections.toWhenTerminateMyAccountFragment()

    fun actionToTerminationNotPermitted(): NavDirections = TalviRexFragmentDirections.toComeBackAtLastMonthFragment()

    fun actionToPausePlan(): NavDirections = TalviRexFragmentDirections.toPausePlanInsteadFragment(false)
}
