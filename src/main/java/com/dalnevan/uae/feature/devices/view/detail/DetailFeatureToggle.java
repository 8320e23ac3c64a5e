/*
 * Reports the detail feature as on; isEnabled always returns true.
 */
package com.dalnevan.uae.feature.devices.view.detail;

public final class DetailFeatureToggle {
    private DetailFeatureToggle() { }

    public static boolean isEnabled() {
        return true;
    }
}
