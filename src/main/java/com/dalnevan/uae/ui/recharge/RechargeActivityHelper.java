package com.dalnevan.uae.ui.recharge;

import payment.GooglePayManager;

/**
 * Static helper that sets {@link com.dalnevan.uae.ui.recharge.RechargeActivity#googlePayManager}
 * on the given activity.
 */
public final class RechargeActivityHelper {
    public static void setRechargeHelper(RechargeActivity rechargeActivity, GooglePayManager googlePayManager) {
        // Assigns the field directly, replacing any manager already set, with no null check.
        rechargeActivity.googlePayManager = googlePayManager;
    }
}
