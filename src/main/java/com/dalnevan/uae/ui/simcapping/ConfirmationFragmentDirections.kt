/*
 * Packages the navigation from the confirmation screen to the termination-done screen as a
 * NavDirections value carrying one boolean. Callers get it only from the companion factory, and
 * the navigation controller reads actionId and arguments from it.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

public class ConfirmationFragmentDirections private constructor() {
  public companion object {
    public fun actionConfirmationToTerminationDone(isCurrentAccountIncluded: Boolean): NavDirections
        = ActionConfirmationToTerminationDone(isCurrentAccountIncluded)

    private class ActionConfirmationToTerminationDone(
      public val isCurrentAccountIncluded: Boolean,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_confirmation_to_terminationDone

      // A new Bundle is built on every read, holding the flag under the key
      // isCurrentAccountIncluded, which the destination must read back by that exact name.
      public override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putBoolean("isCurrentAccountIncluded", this.isCurrentAccountIncluded)
          return result
        }

      // Equality depends only on the flag, so two instances holding the same value are equal and,
      // through hashCode, hash alike.
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionConfirmationToTerminationDone) return false
        if (isCurrentAccountIncluded != other.isCurrentAccountIncluded) return false
        return true
      }

      public override fun hashCode(): Int = isCurrentAccountIncluded.hashCode()

      public override fun toString(): String =
          "ActionConfirmationToTerminationDone(isCurrentAccountIncluded=$isCurrentAccountIncluded)"
    }
  }
}
