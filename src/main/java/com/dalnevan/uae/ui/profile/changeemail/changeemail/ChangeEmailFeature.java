/*
 * isEnabled returns true unconditionally; the private constructor blocks instantiation.
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail;

public final class ChangeEmailFeature {
  public static boolean isEnabled() {
    return true;
  }

  private ChangeEmailFeature() {
  }
}
