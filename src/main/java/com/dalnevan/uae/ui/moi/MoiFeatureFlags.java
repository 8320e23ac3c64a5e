/*
 * Reports the MOI feature as on, because isEnabled always returns true.
 */
package com.dalnevan.uae.ui.moi;

public final class MoiFeatureFlags {
  private MoiFeatureFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
