/*
 * Static isEnabled always returns true; the private constructor prevents instances.
 */
package com.dalnevan.uae.ui.updateplan;

public final class UpdatePlanFeatureFlags {

    private UpdatePlanFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
