/*
 * Offers a static isEnabled that always returns true; instances cannot be created.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public final class PhoneSelectionFlags {
    private PhoneSelectionFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
