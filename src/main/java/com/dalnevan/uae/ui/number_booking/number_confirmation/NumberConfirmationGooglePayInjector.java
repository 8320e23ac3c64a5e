/*
 * Sets a NumberBookingConfirmationFragment's googlePayManager field to the given
 * PlanActionHandler, so that field must stay visible to this package.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation;

import googlepay.PlanActionHandler;

public final class NumberConfirmationGooglePayInjector {
  public static void injectGooglePayManager(
      NumberBookingConfirmationFragment fragment,
      PlanActionHandler googlePayManager) {
    // Stores the handler as given, with no null check, and replaces any handler already stored.
    fragment.googlePayManager = googlePayManager;
  }
}
