/*
 * Supplies the navigation action without arguments from the eSIM ready screen to the confirmation
 * screen, used after a successful download.
 */
package com.dalnevan.uae.ui.esim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class MoveToESimReadyFragmentDirections private constructor() {
  companion object {
    fun toMoveToESimConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moveToESimReadyFragment_to_moveToESimConfirmationFragment)
  }
}
