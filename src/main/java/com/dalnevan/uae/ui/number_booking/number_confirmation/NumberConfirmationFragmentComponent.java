/*
 * Declares the injection method that supplies a NumberBookingConfirmationFragment's dependencies.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

public interface NumberConfirmationFragmentComponent {
    void inject(NumberBookingConfirmationFragment fragment);
}
