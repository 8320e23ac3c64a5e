/*
 * Reports the resubmit feature as on, because isEnabled always returns true.
 */
package com.dalnevan.uae.ui.mnp.resubmit;

public final class ResubmitFeatureFlags {
  private ResubmitFeatureFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
