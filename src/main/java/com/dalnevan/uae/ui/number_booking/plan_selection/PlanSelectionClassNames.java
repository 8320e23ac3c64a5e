/*
 * Exposes a qualified class name string; PlanSelectionScreenName stores the identical value.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

public final class PlanSelectionClassNames {
    public static String className =  "com.dalnevan.uae.ui.number_booking.plan_selection.f0";
}
