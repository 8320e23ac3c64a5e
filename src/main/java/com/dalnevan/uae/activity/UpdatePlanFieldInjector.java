/*
 * Stores the given PlanActionHandler in the googlePayManager field of an
 * UpdatePlanConfirmationActivity and does no checks.
 */
package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

public final class UpdatePlanFieldInjector {
   public static void injectUpdatePlanField(UpdatePlanConfirmationActivity activity, PlanActionHandler handler) {
      activity.googlePayManager = handler;
   }
}
