/*
 * Provides a static isEnabled check that always returns true; the private constructor blocks
 * instantiation.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

public final class NumberConfirmationFlags {
    private NumberConfirmationFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
