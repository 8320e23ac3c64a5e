/*
 * Reports the category feature as on; isEnabled always returns true.
 */
package com.dalnevan.uae.feature.devices.view.category;

public final class CategoryFeatureToggle {
    private CategoryFeatureToggle() { }

    public static boolean isEnabled() {
        return true;
    }
}
