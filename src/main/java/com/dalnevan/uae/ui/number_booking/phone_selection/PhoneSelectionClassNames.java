/*
 * Exposes a qualified class name string; PhoneSelectionScreenName stores the identical value.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public final class PhoneSelectionClassNames {
    public static String className =  "com.dalnevan.uae.ui.number_booking.phone_selection.s";
}
