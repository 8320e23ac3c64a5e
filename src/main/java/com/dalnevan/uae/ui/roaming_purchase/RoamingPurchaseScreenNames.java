package com.dalnevan.uae.ui.roaming_purchase;

public final class RoamingPurchaseScreenNames {
    /**
     * Must equal RoamingPurchaseRouteNames.ACTIVITY, which holds the identical string.
     */
    public static String ACTIVITY = "com.dalnevan.uae.ui.roaming_purchase.j0";
}
