/*
 * Builds the navigation action to the termination-timing screen. PrimaryAccountNavDirections wraps
 * this same action id, so both produce an identical action.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

public class WhenTerminateMyAccountDirections private constructor() {
  public companion object {
    public fun toWhenTerminateMyAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_whenTerminateMyAccountFragment)
  }
}
