/*
 * Provides argument-free navigation actions from the primary-account screen to the
 * new-primary-account confirmation and to termination timing. The second wraps the same action id
 * that WhenTerminateMyAccountDirections uses.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

public class PrimaryAccountNavDirections private constructor() {
  public companion object {
    public fun toNewPrimaryAccountConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_newPrimaryAccountConfirmationFragment)

    public fun toWhenTerminateMyAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_whenTerminateMyAccountFragment)
  }
}
