/*
 * Stores the given PlanActionHandler in ManualPaymentActivity's presenter field and does no
 * checks.
 */
package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

public final class ManualPaymentFieldInjector {
   public static void injectManualPaymentField(ManualPaymentActivity activity, PlanActionHandler handler) {
      activity.presenter = handler;
   }
}
