/*
 * Stores the given PlanActionHandler in the presenter field of a DeliveryRequestConfirmation and
 * does no checks.
 */
package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

public final class DeliveryRequestConfirmationInjector {
   public static void injectConfirmationField(DeliveryRequestConfirmation confirmation, PlanActionHandler handler) {
      confirmation.presenter = handler;
   }
}
