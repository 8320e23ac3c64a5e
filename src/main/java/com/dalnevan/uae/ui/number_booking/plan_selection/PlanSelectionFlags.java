/*
 * Offers a static isEnabled that always returns true; the private constructor prevents instances.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

public final class PlanSelectionFlags {
    private PlanSelectionFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
