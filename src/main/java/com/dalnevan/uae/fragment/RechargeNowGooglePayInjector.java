/*
 * Assigns a PlanActionHandler straight into RechargeNowFragment's googlePayManager field,
 * replacing any value held there.
 */
package com.dalnevan.uae.fragment;

import googlepay.PlanActionHandler;

public final class RechargeNowGooglePayInjector {

    public static void injectGooglePayManager(RechargeNowFragment fragment, PlanActionHandler googlePayManager) {
        fragment.googlePayManager = googlePayManager;
    }
}
