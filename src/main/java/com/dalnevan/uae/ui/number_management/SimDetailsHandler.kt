/*
 * Function object that forwards each SIM details response to the activity's static
 * onSimDetailsLoaded, together with the activity it was built for.
 */
package com.dalnevan.uae.ui.number_management

import com.dalnevan.uae.model.SIMDetailsResponse

internal class SimDetailsHandler(
    private val receiver: NumbersManagementActivity,
) : (SIMDetailsResponse) -> Unit {
    fun onSimDetailsReceived(response: SIMDetailsResponse) {
        NumbersManagementActivity.onSimDetailsLoaded(receiver, response)
    }

    override fun invoke(response: SIMDetailsResponse) {
        this.onSimDetailsReceived(response)
    }
}
