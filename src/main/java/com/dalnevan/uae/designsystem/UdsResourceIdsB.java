package com.dalnevan.uae.designsystem;

/**
 * Resolved project resource IDs.
 */
public final class UdsResourceIdsB {
    public static final int resId = 2131364327;

    /**
     * Private, so this holder of constants cannot be instantiated.
     */
    private UdsResourceIdsB() {
    }
}
