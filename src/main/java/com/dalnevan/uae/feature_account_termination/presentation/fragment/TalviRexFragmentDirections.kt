/*
 * Creates the navigation directions for the three actions that leave this fragment, through the
 * companion factories because the constructor is private. Only the pause-plan action carries an
 * argument, a boolean stored in a Bundle, while the other two actions pass no arguments.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class TalviRexFragmentDirections private constructor() {
  private data class ToPausePlanInsteadFragment(
    val onlyTerminationPopup: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.to_pausePlanInsteadFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and the receiving side must read the same
        // "onlyTerminationPopup" key.
        val result = Bundle()
        result.putBoolean("onlyTerminationPopup", this.onlyTerminationPopup)
        return result
      }
  }

  companion object {
    public fun toPausePlanInsteadFragment(onlyTerminationPopup: Boolean): NavDirections =
        ToPausePlanInsteadFragment(onlyTerminationPopup)

    public fun toConfirmTerminationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_confirmTerminationFragment)

    public fun toComeBackAtLastMonthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_comeBackAtLastMonthFragment)
  }
}
