/*
 * Always returns true; the private constructor stops anyone creating an instance.
 */
package com.dalnevan.uae.ui.home;

public final class HomeFeatureFlag {
    private HomeFeatureFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
