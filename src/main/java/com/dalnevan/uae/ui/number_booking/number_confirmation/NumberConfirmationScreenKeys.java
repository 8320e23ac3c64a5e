/*
 * Holds the same class-name string as NumberConfirmationRouteKeys, also in a static field that can
 * be reassigned.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

public final class NumberConfirmationScreenKeys {
  public static String className = "com.dalnevan.uae.ui.number_booking.number_confirmation.f1";
}
