/*
 * Declares the injection method that supplies a NumberBookingPlanSelectionFragmentV3's
 * dependencies.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

public interface PlanSelectionFragmentComponent {
    void inject(NumberBookingPlanSelectionFragmentV3 fragment);
}
