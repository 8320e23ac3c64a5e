package com.dalnevan.uae.ui.roaming_purchase;

public final class RoamingPurchaseRouteNames {
    /**
     * Identical to RoamingPurchaseScreenNames.ACTIVITY; keep the two in step.
     */
    public static String ACTIVITY = "com.dalnevan.uae.ui.roaming_purchase.j0";
}
