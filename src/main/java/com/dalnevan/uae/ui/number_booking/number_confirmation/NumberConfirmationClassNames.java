/*
 * Exposes a qualified class name string through a public, non-final static field;
 * NumberConfirmationScreenName holds the same text.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

public final class NumberConfirmationClassNames {
    public static String className =  "com.dalnevan.uae.ui.number_booking.number_confirmation.i1";
}
