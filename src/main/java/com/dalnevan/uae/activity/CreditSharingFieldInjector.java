/*
 * Stores the given PlanActionHandler in the googlePayManager field of a CreditSharingActivity and
 * does no checks.
 */
package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

public final class CreditSharingFieldInjector {
   public static void injectCreditSharingField(CreditSharingActivity activity, PlanActionHandler handler) {
      activity.googlePayManager = handler;
   }
}
