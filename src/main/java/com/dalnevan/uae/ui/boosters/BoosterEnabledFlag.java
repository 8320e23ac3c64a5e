/*
 * Reports the booster feature as switched on: isEnabled always returns true.
 */
package com.dalnevan.uae.ui.boosters;

public final class BoosterEnabledFlag {
    private BoosterEnabledFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
