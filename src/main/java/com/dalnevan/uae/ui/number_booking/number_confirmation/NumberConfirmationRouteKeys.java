/*
 * Holds a class-name string in a public static field that is not final and can be reassigned.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

public final class NumberConfirmationRouteKeys {
  public static String className = "com.dalnevan.uae.ui.number_booking.number_confirmation.f1";
}
