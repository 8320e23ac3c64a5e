package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

/**
 * Assigns the {@code PlanActionHandler} injected field using field assignment.
 */
public final class GroupsInfoInjector {
    /**
     * Writes googlePayManager directly, so the field must stay visible within this package.
     */
    public static void inject(GroupsInfoActivity target, PlanActionHandler value) {
        target.googlePayManager = value;
    }
}
