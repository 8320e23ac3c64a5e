package com.dalnevan.uae.uds;

/**
 * Holds a single constant id and is never instantiated.
 */
public final class ResIdsE {
    public static final int resId = 2131886080;

    private ResIdsE() {
    }
}
