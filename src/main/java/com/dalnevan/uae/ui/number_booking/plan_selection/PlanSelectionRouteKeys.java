/*
 * Holds a class-name string in a public static field that is not final and can be reassigned.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

public final class PlanSelectionRouteKeys {
  public static String className = "com.dalnevan.uae.ui.number_booking.plan_selection.i0";
}
