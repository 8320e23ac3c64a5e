/*
 * Reports the number confirmation feature as on, because isEnabled always returns true.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

public final class NumberConfirmationFeatureFlags {
  private NumberConfirmationFeatureFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
