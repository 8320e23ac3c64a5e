/*
 * Declares the injection method that supplies a NumberBookingPhoneDeviceSelectionFragment's
 * dependencies.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public interface PhoneSelectionFragmentComponent {
    void inject(NumberBookingPhoneDeviceSelectionFragment fragment);
}
