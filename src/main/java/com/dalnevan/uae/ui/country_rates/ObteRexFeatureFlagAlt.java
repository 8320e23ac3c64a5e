package com.dalnevan.uae.ui.country_rates;

/**
 * Returns the same constant as ObteRexFeatureFlag, so the two always agree.
 */
public final class ObteRexFeatureFlagAlt {
    private ObteRexFeatureFlagAlt() {}

    /**
     * Always returns true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
