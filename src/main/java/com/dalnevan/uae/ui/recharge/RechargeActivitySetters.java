/*
 * Static helper that writes the given PlanActionHandler straight into the target activity's
 * googlePayManager field.
 */
package com.dalnevan.uae.ui.recharge;

import googlepay.PlanActionHandler;

public final class RechargeActivitySetters {
    public static void setHelper(RechargeActivity target, PlanActionHandler helper) {
        target.googlePayManager = helper;
    }
}
