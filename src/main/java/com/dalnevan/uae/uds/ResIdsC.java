package com.dalnevan.uae.uds;

// Resource ids used by the design system.
public final class ResIdsC {
    /**
     * These ids are consecutive: secondResId is firstResId plus one.
     */
    public static final int firstResId = 2131296257;
    public static final int secondResId = 2131296258;

    /**
     * Constants only; the private constructor prevents instances.
     */
    private ResIdsC() {
    }
}
