/*
 * Builds the navigation action from the termination screen to the confirmation screen, carrying
 * the capping details on. Equal details give equal action objects, because actionId is not a
 * constructor value. The arguments getter builds a fresh Bundle each time it is read.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalnevan.uae.R
import com.dalnevan.uae.model.SIMsCappingDetails
import java.io.Serializable

class SimCappingTerminationDirections private constructor() {
    companion object {
        fun actionSimCappingTerminationToSimCappingConfirmation(simCappingDetails: SIMsCappingDetails?):
                NavDirections = ActionSimCappingTerminationToSimCappingConfirmation(simCappingDetails)
    }

    private data class ActionSimCappingTerminationToSimCappingConfirmation(
        val simCappingDetails: SIMsCappingDetails? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_simCappingTermination_to_simCappingConfirmation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same key, simCappingDetails, is used on every screen of this flow.
                // Parcelable wins if the type is both. If it is neither, the Bundle comes back
                // without the key, and a reader whose argument has no default then rejects it.
                if (Parcelable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
                    result.putParcelable("simCappingDetails", this.simCappingDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SIMsCappingDetails::class.java)) {
                    result.putSerializable("simCappingDetails", this.simCappingDetails as Serializable?)
                }
                return result
            }
    }
}
