/*
 * Holds the same class-name string as PlanSelectionRouteKeys, also in a static field that can be
 * reassigned.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

public final class PlanSelectionScreenKeys {
  public static String className = "com.dalnevan.uae.ui.number_booking.plan_selection.i0";
}
