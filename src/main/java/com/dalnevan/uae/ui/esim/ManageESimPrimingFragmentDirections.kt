/*
 * Supplies two navigation actions without arguments that lead from the eSIM management screen to
 * either the move-to-another-device priming screen or the move-to-physical-SIM priming screen. The
 * class cannot be instantiated, so callers use the companion functions.
 */
package com.dalnevan.uae.ui.esim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class ManageESimPrimingFragmentDirections private constructor() {
  companion object {
    fun toMoveESimToAnotherDevicePrimingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageESimPrimingFragment_to_moveESimToAnotherDevicePrimingFragment)

    fun toMoveESimToPhysicalPrimingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageESimPrimingFragment_to_moveESimToPhysicalPrimingFragment)
  }
}
