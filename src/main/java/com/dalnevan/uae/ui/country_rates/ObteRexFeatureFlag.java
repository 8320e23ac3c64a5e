/*
 * Always returns true; the private constructor stops anyone creating an instance.
 */
package com.dalnevan.uae.ui.country_rates;

public final class ObteRexFeatureFlag {
    private ObteRexFeatureFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
