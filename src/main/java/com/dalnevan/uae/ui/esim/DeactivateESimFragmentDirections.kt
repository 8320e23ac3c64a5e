/*
 * Supplies the navigation action from the eSIM deactivation screen to the identification screen,
 * with no arguments.
 */
package com.dalnevan.uae.ui.esim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class DeactivateESimFragmentDirections private constructor() {
  companion object {
    fun toIdentificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deactivateESimFragment_to_identificationFragment)
  }
}
