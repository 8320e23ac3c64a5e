/*
 * Returns the constant true, just as EsimFeatureFlag does; the class cannot be instantiated.
 */
package com.dalnevan.uae.ui.esim;

public final class EsimFeatureFlagAlt {
    private EsimFeatureFlagAlt() {}

    public static boolean isEnabled() {
        return true;
    }
}
