/*
 * Wraps a method reference so that each ParentalControl value passed in is forwarded to the
 * activity's setupParentalControls.
 */
package com.dalnevan.uae.ui.number_management.parental_control

import parentalcontrol.ParentalControl

class ParentalControlActivityFunctionAdapter(private val receiver: ParentalControlActivity) : (ParentalControl) -> Unit {
    override fun invoke(p0: ParentalControl) {
        receiver.setupParentalControls(p0)
    }
}
