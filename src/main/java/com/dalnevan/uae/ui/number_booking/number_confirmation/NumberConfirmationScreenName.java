/*
 * Holds the same qualified name string as NumberConfirmationClassNames, in a public non-final
 * static field.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

public final class NumberConfirmationScreenName {
    public static String screenName =  "com.dalnevan.uae.ui.number_booking.number_confirmation.i1";
}
