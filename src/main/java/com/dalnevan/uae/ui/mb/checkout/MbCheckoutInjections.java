/*
 * Sets the fragment's googlePayManager field to the given PlanActionHandler by reference, with no
 * null check.
 */
package com.dalnevan.uae.ui.mb.checkout;

import googlepay.PlanActionHandler;

public final class MbCheckoutInjections {
   public static void setGooglePayManager(MBCheckoutFragment fragment, PlanActionHandler googlePayManager) {
      fragment.googlePayManager = googlePayManager;
   }
}
