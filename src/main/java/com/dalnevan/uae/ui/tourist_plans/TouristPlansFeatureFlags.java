/*
 * Non-instantiable holder whose isEnabled check always returns true.
 */
package com.dalnevan.uae.ui.tourist_plans;

public final class TouristPlansFeatureFlags {

    private TouristPlansFeatureFlags() { }

    public static boolean isEnabled() {
        return true;
    }
}
