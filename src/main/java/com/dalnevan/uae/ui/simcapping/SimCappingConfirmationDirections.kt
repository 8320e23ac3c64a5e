/*
 * Builds the navigation action from the confirmation screen to the termination-done screen. The
 * public factory hides the private action class, which stores the flag under the key that
 * TerminationDoneFragmentArgs.fromBundle reads.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

class SimCappingConfirmationDirections private constructor() {
    companion object {
        fun actionConfirmationToTerminationDone(
            isCurrentAccountIncluded: Boolean,
        ): NavDirections = ActionConfirmationToTerminationDone(
            isCurrentAccountIncluded
        )
    }

    private data class ActionConfirmationToTerminationDone(
        val isCurrentAccountIncluded: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_confirmation_to_terminationDone

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // For example, true gives a Bundle holding isCurrentAccountIncluded=true.
                result.putBoolean("isCurrentAccountIncluded", this.isCurrentAccountIncluded)
                return result
            }
    }
}
