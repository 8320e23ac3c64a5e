/*
 * Sets the fragment's dataStoreManager field to the given UserPreferencesRepository by plain
 * assignment, so the field cannot be private to the fragment.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

import app.preferences.UserPreferencesRepository;

public final class PlanSelectionFragmentInjector {
    public static void injectDataStoreManager(NumberBookingPlanSelectionFragmentV3 fragment, UserPreferencesRepository dataStoreManager) {
        fragment.dataStoreManager = dataStoreManager;
    }
}
