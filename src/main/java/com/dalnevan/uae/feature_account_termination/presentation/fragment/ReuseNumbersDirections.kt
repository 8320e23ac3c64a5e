/*
 * Builds the argument-free navigation action to the reuse-numbers screen, and the private
 * constructor keeps the class from being instantiated.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

public class ReuseNumbersDirections private constructor() {
  public companion object {
    public fun toReuseNumbersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_reuseNumbersFragment)
  }
}
