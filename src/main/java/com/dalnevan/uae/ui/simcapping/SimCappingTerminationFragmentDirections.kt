/*
 * Packages the navigation from the SIM capping termination screen to the capping confirmation
 * screen as a NavDirections value carrying an optional SIMsCappingDetails. Callers get it only
 * from the companion factory, and the navigation controller reads actionId and the argument Bundle
 * from it.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalnevan.uae.R
import com.dalnevan.uae.model.SIMsCappingDetails
import java.io.Serializable

public class SimCappingTerminationFragmentDirections private constructor() {
  public companion object {
    public
        fun actionSimCappingTerminationToConfirmation(simCappingDetails: SIMsCappingDetails?):
        NavDirections = ActionSimCappingTerminationToSimCappingConfirmation(simCappingDetails)

    /**
     * The details default to null, so the action can be built when no capping data is at hand.
     */
    private class ActionSimCappingTerminationToSimCappingConfirmation(
      public val simCappingDetails: SIMsCappingDetails? = null,
    ) : NavDirections {
      public override val actionId: Int =
          R.id.action_simCappingTermination_to_simCappingConfirmation

      public override val arguments: Bundle
        get() {
          val result = Bundle()
          // Parcelable is checked before Serializable, so a model implementing both is parcelled;
          // implementing neither leaves the Bundle empty and the key absent.
          if (Parcelable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
            result.putParcelable("simCappingDetails", this.simCappingDetails as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
            // The key simCappingDetails must match the name the confirmation destination reads.
            result.putSerializable("simCappingDetails", this.simCappingDetails as Serializable?)
          }
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionSimCappingTerminationToSimCappingConfirmation)
            return false
        if (simCappingDetails != other.simCappingDetails) return false
        return true
      }

      // A null details value hashes to 0, keeping hashCode in line with equals, which compares the
      // details with ==.
      public override fun hashCode(): Int = simCappingDetails.hashCode()

      public override fun toString(): String =
          "ActionSimCappingTerminationToSimCappingConfirmation(simCappingDetails=$simCappingDetails)"
    }
  }
}
