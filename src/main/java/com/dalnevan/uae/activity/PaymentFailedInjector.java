package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

/**
 * Assigns the {@code PlanActionHandler} injected field using field assignment.
 */
public final class PaymentFailedInjector {
    /**
     * Sets presenter directly, so that field cannot be private.
     */
    public static void inject(PaymentFailedActivity target, PlanActionHandler value) {
        target.presenter = value;
    }
}
