/*
 * Sets the activity's googlePayManager field to the given PlanActionHandler by reference, with no
 * null check.
 */
package com.dalnevan.uae.ui.home.welteza.activation;

import googlepay.PlanActionHandler;

public final class WelteZaInjections {
   public static void setGooglePayManager(WelteZaActivity activity, PlanActionHandler googlePayManager) {
      activity.googlePayManager = googlePayManager;
   }
}
