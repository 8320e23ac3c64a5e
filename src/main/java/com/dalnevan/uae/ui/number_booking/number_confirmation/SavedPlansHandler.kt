/*
 * Function object that passes each SavedPlans value it gets to the confirmation fragment's
 * onGetSavedPlans.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import com.dalnevan.uae.model.SavedPlans

private class SavedPlansHandler(
    private val fragment: NumberBookingConfirmationFragment
) : (SavedPlans) -> Unit {

    override fun invoke(savedPlans: SavedPlans) {
        fragment.onGetSavedPlans(savedPlans)
    }
}
