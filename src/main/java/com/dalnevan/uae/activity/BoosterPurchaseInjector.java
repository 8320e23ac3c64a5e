package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

/**
 * Assigns the {@code PlanActionHandler} injected field using field assignment.
 */
public final class BoosterPurchaseInjector {
    /**
     * Writes paymentController directly, so the field cannot be private.
     */
    public static void inject(BoosterPurchaseActivity target, PlanActionHandler value) {
        target.paymentController = value;
    }
}
