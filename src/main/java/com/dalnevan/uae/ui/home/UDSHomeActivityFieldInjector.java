/*
 * Writes the given PlanActionHandler into the activity's googlePayManager field, replacing any
 * earlier value.
 */
package com.dalnevan.uae.ui.home;

import googlepay.PlanActionHandler;

public final class UDSHomeActivityFieldInjector {
    public static void injectHomeField(UDSHomeActivity instance, PlanActionHandler planActionHandler) {
        instance.googlePayManager = planActionHandler;
    }
}
