/*
 * Builds the navigation action that leads to the confirm-termination screen, and the private
 * constructor leaves the companion factory as the only way to get it.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

public class ConfirmTerminationDirections private constructor() {
  public companion object {
    public fun toConfirmTerminationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_confirmTerminationFragment)
  }
}
