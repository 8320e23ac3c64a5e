package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

public class NewPrimaryAccountConfirmationFragmentDirections private constructor() {
  public companion object {
    /**
     * Once the new primary number's consent is given and the signature uploaded, on to when-to-close.
     */
    public fun actionNext(): NavDirections =
        ActionOnlyNavDirections(R.id.to_whenTerminateMyAccountFragment)
  }
}
