/*
 * Reports the MNP timeline feature as on, because isEnabled always returns true.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public final class MnpTimelineFeatureFlags {
  private MnpTimelineFeatureFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
