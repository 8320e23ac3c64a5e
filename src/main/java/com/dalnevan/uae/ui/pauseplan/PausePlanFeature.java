/*
 * isEnabled returns true unconditionally; the private constructor blocks instantiation.
 */
package com.dalnevan.uae.ui.pauseplan;

public final class PausePlanFeature {
  public static boolean isEnabled() {
    return true;
  }

  private PausePlanFeature() {
  }
}
