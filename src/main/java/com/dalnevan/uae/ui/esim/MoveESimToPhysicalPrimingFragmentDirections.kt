/*
 * Supplies the navigation action without arguments from the move-to-physical-SIM priming screen to
 * the eSIM deactivation screen.
 */
package com.dalnevan.uae.ui.esim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class MoveESimToPhysicalPrimingFragmentDirections private constructor() {
  companion object {
    fun toDeactivateESimFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moveESimToPhysicalPrimingFragment_to_deactivateESimFragment)
  }
}
