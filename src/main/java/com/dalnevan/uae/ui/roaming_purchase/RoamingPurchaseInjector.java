/*
 * Contract that RoamingPurchaseActivityBase casts its component to in order to inject a
 * RoamingPurchaseActivity.
 */
package com.dalnevan.uae.ui.roaming_purchase;

public interface RoamingPurchaseInjector {
    void inject(RoamingPurchaseActivity mainActivity);
}
