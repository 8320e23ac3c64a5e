package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

/**
 * Assigns the {@code PlanActionHandler} injected field using field assignment.
 */
public final class VasDetailsInjector {
    /**
     * Writes googlePayManager directly, so the field must be visible within this package.
     */
    public static void inject(VASDetailsActivity target, PlanActionHandler value) {
        target.googlePayManager = value;
    }
}
