/*
 * Component contract with one inject method that takes a RoamingPurchaseActivity.
 */
package com.dalnevan.uae.ui.roaming_purchase;

public interface RoamingPurchaseActivityComponent {
    void inject(RoamingPurchaseActivity target);
}
