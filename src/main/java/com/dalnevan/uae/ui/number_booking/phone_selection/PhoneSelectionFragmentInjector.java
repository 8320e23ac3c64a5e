/*
 * Declares the hook a component uses to inject a NumberBookingPhoneDeviceSelectionFragment's
 * dependencies.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public interface PhoneSelectionFragmentInjector {
    void inject(NumberBookingPhoneDeviceSelectionFragment target);
}
