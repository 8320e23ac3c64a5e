/*
 * Sets a NumberBookingPlanSelectionFragmentV3's dataStoreManager field to the given
 * DataStoreManager, so that field must stay visible to this package.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection;

import app.datastore.DataStoreManager;

public final class PlanSelectionDataStoreInjector {
  public static void injectDataStoreManager(
      NumberBookingPlanSelectionFragmentV3 fragment,
      DataStoreManager dataStoreManager) {
    // Stores the manager as given, with no null check, and replaces any manager already stored.
    fragment.dataStoreManager = dataStoreManager;
  }
}
