/*
 * Builds the navigation action from the move-to-eSIM priming screen to the eSIM ready screen,
 * passing the one-time password under the "otp" key. The wrapped action compares and hashes by otp
 * alone, so navigating twice with the same password produces equal directions.
 */
package com.dalnevan.uae.ui.esim

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class MoveToESimPrimingFragmentDirections private constructor() {
  private class ActionMoveToESimPrimingFragmentToMoveToESimReadyFragment(
    private val otp: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_moveToESimPrimingFragment_to_moveToESimReadyFragment

    /**
     * Builds a new Bundle on every access, so a caller that changes the returned bundle does not
     * change this action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("otp", this.otp)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false
      other as ActionMoveToESimPrimingFragmentToMoveToESimReadyFragment

      if (otp != other.otp) return false

      return true
    }

    override fun hashCode(): Int {
      var result = otp.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionMoveToESimPrimingFragmentToMoveToESimReadyFragment(otp=" + otp + ")"
  }

  companion object {
    fun toMoveToESimReadyFragment(otp: String): NavDirections =
        ActionMoveToESimPrimingFragmentToMoveToESimReadyFragment(otp)
  }
}
