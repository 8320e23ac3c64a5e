/*
 * Declares the injection call BoosterPurchaseBaseActivity makes on its generated component.
 */
package com.dalnevan.uae.ui.boosters;

public interface BoosterPurchaseInjector {
    void injectBoosterPurchase(BoosterPurchaseUdsActivity unsafeCast);
}
