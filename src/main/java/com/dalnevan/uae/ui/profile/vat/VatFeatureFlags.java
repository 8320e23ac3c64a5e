package com.dalnevan.uae.ui.profile.vat;

public final class VatFeatureFlags {

    private VatFeatureFlags() {
    }

    /**
     * Hard-coded to true; no runtime condition is checked.
     */
    public static boolean isEnabled() {
        return true;
    }
}
