/*
 * Feature switch whose isEnabled always reports true, with no state to change.
 */
package com.dalnevan.uae.ui.updatefamily;

public final class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }

    private FeatureToggle() {
    }
}
