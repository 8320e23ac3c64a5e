/*
 * Builds the navigation action from the move-eSIM-to-another-device priming screen to the eSIM
 * ready screen, carrying the one-time password as the "otp" string argument. The private action
 * class creates a new Bundle each time arguments is read. It compares and hashes by otp alone, so
 * two actions with the same password are equal.
 */
package com.dalnevan.uae.ui.esim

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class MoveESimToAnotherDevicePrimingFragmentDirections private constructor() {
  private class ActionMoveESimToAnotherDevicePrimingFragmentToMoveToESimReadyFragment(
    private val otp: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_moveESimToAnotherDevicePrimingFragment_to_moveToESimReadyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one that MoveToESimReadyFragmentArgs.fromBundle reads, or the
        // ready screen throws on opening.
        result.putString("otp", this.otp)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false
      other as ActionMoveESimToAnotherDevicePrimingFragmentToMoveToESimReadyFragment

      if (otp != other.otp) return false

      return true
    }

    override fun hashCode(): Int {
      var result = otp.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoveESimToAnotherDevicePrimingFragmentToMoveToESimReadyFragment(otp=" + otp + ")"
  }

  companion object {
    fun toMoveToESimReadyFragment(otp: String): NavDirections =
        ActionMoveESimToAnotherDevicePrimingFragmentToMoveToESimReadyFragment(otp)
  }
}
