/*
 * Reports the phone selection feature as on, because isEnabled always returns true.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection;

public final class PhoneSelectionFeatureFlags {
  private PhoneSelectionFeatureFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
