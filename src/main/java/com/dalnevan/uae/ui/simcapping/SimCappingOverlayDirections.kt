/*
 * Builds the navigation action from the SIM capping overlay to the termination screen, carrying
 * the capping details. The private action class builds a new Bundle on each read of arguments,
 * using the key that TerminationFragmentArgs.fromBundle reads.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalnevan.uae.R
import com.dalnevan.uae.model.SIMsCappingDetails
import java.io.Serializable

class SimCappingOverlayDirections private constructor() {
    companion object {
        fun actionSimCappingOverlayToSIMTermination(simCappingDetails: SIMsCappingDetails?):
                NavDirections = ActionSimCappingOverlayToSIMTermination(simCappingDetails)
    }

    private data class ActionSimCappingOverlayToSIMTermination(
        val simCappingDetails: SIMsCappingDetails? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_simCappingOverlay_to_SIMTermination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first. If the type is neither Parcelable nor Serializable,
                // the key is left out, while a null value is stored under the key as null.
                if (Parcelable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
                    result.putParcelable("simCappingDetails", this.simCappingDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
                    result.putSerializable("simCappingDetails", this.simCappingDetails as Serializable?)
                }
                return result
            }
    }
}
