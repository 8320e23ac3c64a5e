/*
 * Packages the navigation from the SIM capping overlay to the SIM termination screen as a
 * NavDirections value carrying an optional SIMsCappingDetails. Callers get it only from the
 * companion factory, and the navigation controller reads actionId and the argument Bundle from it.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalnevan.uae.R
import com.dalnevan.uae.model.SIMsCappingDetails
import java.io.Serializable

public class SimCappingOverlayFragmentDirections private constructor() {
  public companion object {
    public
        fun actionSimCappingOverlayToSIMTermination(simCappingDetails: SIMsCappingDetails?):
        NavDirections = ActionSimCappingOverlayToSIMTermination(simCappingDetails)

    /**
     * The details default to null, so the action can be built without any capping data.
     */
    private class ActionSimCappingOverlayToSIMTermination(
      public val simCappingDetails: SIMsCappingDetails? = null,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_simCappingOverlay_to_SIMTermination

      public override val arguments: Bundle
        get() {
          val result = Bundle()
          // The storage method follows the model class's declared type: Parcelable is tried first,
          // then Serializable, and if the class implements neither, the Bundle comes back empty
          // and the destination finds no argument.
          if (Parcelable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
            // A null value passes the nullable cast and is stored as an explicit null under the
            // key.
            result.putParcelable("simCappingDetails", this.simCappingDetails as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
            result.putSerializable("simCappingDetails", this.simCappingDetails as Serializable?)
          }
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionSimCappingOverlayToSIMTermination) return false
        if (simCappingDetails != other.simCappingDetails) return false
        return true
      }

      // Calling hashCode on the nullable value yields 0 when the details are null, so equal
      // instances, including two null ones, hash alike.
      public override fun hashCode(): Int = simCappingDetails.hashCode()

      public override fun toString(): String =
          "ActionSimCappingOverlayToSIMTermination(simCappingDetails=$simCappingDetails)"
    }
  }
}
