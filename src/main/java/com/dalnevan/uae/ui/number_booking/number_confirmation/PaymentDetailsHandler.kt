/*
 * Function object that forwards each PaymentMethodsDetails it receives to the confirmation
 * fragment's onGetPaymentDetails.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import app.payment.PaymentMethodsDetails

private class PaymentDetailsHandler(
    private val fragment: NumberBookingConfirmationFragment
) : (PaymentMethodsDetails) -> Unit {

    override fun invoke(details: PaymentMethodsDetails) {
        fragment.onGetPaymentDetails(details)
    }
}
