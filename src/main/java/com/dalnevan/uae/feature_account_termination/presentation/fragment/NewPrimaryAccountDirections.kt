/*
 * Supplies the navigation actions out of this screen, one to the new-primary-account screen and
 * one to the termination-timing screen. Each wraps a single action id and carries no arguments.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

public class NewPrimaryAccountDirections private constructor() {
  public companion object {
    public fun toNewPrimaryAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_newPrimaryAccountFragment)

    public fun toWhenTerminateMyAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.to_whenTerminateMyAccount)
  }
}
