/*
 * Reports the MNP terminate feature as on, because isEnabled always returns true.
 */
package com.dalnevan.uae.ui.mnp.terminate;

public final class MnpTerminateFeatureFlags {
  private MnpTerminateFeatureFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
