/*
 * Non-instantiable holder of a static switch whose isEnabled check returns true.
 */
package com.dalnevan.uae.ui.minors_plan;

public final class FeatureToggles {

    private FeatureToggles() {
        // Non-instantiable
    }

    public static boolean isEnabled() {
        return true;
    }

}
