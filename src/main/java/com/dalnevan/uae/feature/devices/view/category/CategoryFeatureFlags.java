/*
 * Gates the category feature; isEnabled returns true unconditionally.
 */
package com.dalnevan.uae.feature.devices.view.category;

public final class CategoryFeatureFlags {
    private CategoryFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
