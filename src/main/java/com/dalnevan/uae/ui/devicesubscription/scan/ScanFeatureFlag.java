/*
 * Always returns true; the private constructor prevents instances from being created.
 */
package com.dalnevan.uae.ui.devicesubscription.scan;

public final class ScanFeatureFlag {
    private ScanFeatureFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
