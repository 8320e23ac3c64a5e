package com.dalnevan.uae.designsystem;

/**
 * Resolved project resource IDs.
 */
public final class UdsResourceIdsC {
    /**
     * Inlined into callers as a compile-time constant; recompile them if it changes.
     */
    public static final int resId = 2131886080;

    private UdsResourceIdsC() {
    }
}
