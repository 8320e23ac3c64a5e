package com.dalnevan.uae.ui.roaming_purchase;

public final class RoamingPurchaseFlags {
    private RoamingPurchaseFlags() {}

    /**
     * Always returns true; the result never depends on input or configuration.
     */
    public static boolean isEnabled() {
        return true;
    }
}
