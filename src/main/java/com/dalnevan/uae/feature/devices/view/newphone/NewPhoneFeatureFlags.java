/*
 * Gates the new-phone feature; isEnabled returns true unconditionally.
 */
package com.dalnevan.uae.feature.devices.view.newphone;

public final class NewPhoneFeatureFlags {
    private NewPhoneFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
