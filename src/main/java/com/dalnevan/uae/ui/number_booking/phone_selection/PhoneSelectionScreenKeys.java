/*
 * Holds the same class-name string as PhoneSelectionRouteKeys, also in a static field that can be
 * reassigned.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public final class PhoneSelectionScreenKeys {
  public static String className = "com.dalnevan.uae.ui.number_booking.phone_selection.r";
}
