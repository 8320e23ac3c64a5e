/*
 * Static helper that stores the given PlanActionHandler in the target RoamingPurchaseActivity's
 * googlePayManager field, exactly as passed.
 */
package com.dalnevan.uae.ui.roaming_purchase;

import googlepay.PlanActionHandler;

public final class RoamingPurchaseActivitySetters {
    public static void setHelper(RoamingPurchaseActivity target, PlanActionHandler helper) {
        target.googlePayManager = helper;
    }
}
