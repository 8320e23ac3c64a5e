/*
 * Stores the given PlanActionHandler in ResumePlanActivity's paymentHelper field and does no
 * checks.
 */
package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

public final class ResumePlanFieldInjector {
   public static void injectResumePlanField(ResumePlanActivity activity, PlanActionHandler handler) {
      activity.paymentHelper = handler;
   }
}
