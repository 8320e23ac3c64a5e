/*
 * Reports the plan selection feature as on, because isEnabled always returns true.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

public final class PlanSelectionFeatureFlags {
  private PlanSelectionFeatureFlags() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
