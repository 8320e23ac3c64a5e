/*
 * Holds the same qualified name string as PhoneSelectionClassNames, reassignable because the field
 * is not final.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public final class PhoneSelectionScreenName {
    public static String screenName =  "com.dalnevan.uae.ui.number_booking.phone_selection.s";
}
