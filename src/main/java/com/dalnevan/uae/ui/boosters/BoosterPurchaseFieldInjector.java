/*
 * Assigns the given GooglePayManager directly to the activity's googlePayManager field, replacing
 * whatever it held before.
 */
package com.dalnevan.uae.ui.boosters;

import payments.GooglePayManager;

public final class BoosterPurchaseFieldInjector {
    public static void injectGooglePayManager(final BoosterPurchaseUdsActivity boosterPurchaseUdsActivity, final GooglePayManager googlePayManager) {
        boosterPurchaseUdsActivity.googlePayManager = googlePayManager;
    }
}
