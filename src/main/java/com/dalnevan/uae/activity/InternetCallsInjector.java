package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

/**
 * Assigns the {@code PlanActionHandler} injected field using field assignment.
 */
public final class InternetCallsInjector {
    /**
     * Writes the field directly, so it cannot be private in InternetCallsActivity.
     */
    public static void inject(InternetCallsActivity target, PlanActionHandler value) {
        target.injector = value;
    }
}
