/*
 * isEnabled returns true unconditionally; the private constructor blocks instantiation.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification;

public final class ChangeEmailVerificationFeature {
  public static boolean isEnabled() {
    return true;
  }

  private ChangeEmailVerificationFeature() {
  }
}
