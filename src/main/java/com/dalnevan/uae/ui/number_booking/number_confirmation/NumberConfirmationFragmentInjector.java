/*
 * Assigns the given GooglePayManager directly to the fragment's googlePayManager field, which
 * therefore cannot be private to the fragment.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

import payment.GooglePayManager;

public final class NumberConfirmationFragmentInjector {
    public static void injectGooglePayManager(NumberBookingConfirmationFragment fragment, GooglePayManager gPayManager) {
        fragment.googlePayManager = gPayManager;
    }
}
