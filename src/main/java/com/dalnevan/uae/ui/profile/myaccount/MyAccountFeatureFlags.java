/*
 * Reports the feature as enabled: isEnabled always returns true.
 */
package com.dalnevan.uae.ui.profile.myaccount;

public final class MyAccountFeatureFlags {

    private MyAccountFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
