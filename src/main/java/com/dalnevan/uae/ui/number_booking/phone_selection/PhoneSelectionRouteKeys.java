/*
 * Holds a class-name string in a public static field that is not final and can be reassigned.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public final class PhoneSelectionRouteKeys {
  public static String className = "com.dalnevan.uae.ui.number_booking.phone_selection.r";
}
