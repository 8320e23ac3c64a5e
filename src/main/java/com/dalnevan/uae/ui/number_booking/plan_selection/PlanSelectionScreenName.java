/*
 * Holds the same qualified name string as PlanSelectionClassNames, in a public non-final static
 * field.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

public final class PlanSelectionScreenName {
    public static String screenName =  "com.dalnevan.uae.ui.number_booking.plan_selection.f0";
}
