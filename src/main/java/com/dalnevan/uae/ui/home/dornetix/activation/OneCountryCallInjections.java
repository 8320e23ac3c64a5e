/*
 * Sets the activity's googlePayManager field to the given PlanActionHandler by plain reference
 * assignment, with no null check.
 */
package com.dalnevan.uae.ui.home.dornetix.activation;

import googlepay.PlanActionHandler;

public final class OneCountryCallInjections {
   public static void setGooglePayManager(OneCountryCallServiceActivity activity, PlanActionHandler googlePayManager) {
      activity.googlePayManager = googlePayManager;
   }
}
