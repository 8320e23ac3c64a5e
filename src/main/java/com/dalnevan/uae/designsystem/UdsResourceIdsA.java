/*
 * Holds two int resource ids as compile-time constants; the private constructor stops
 * instantiation.
 */
package com.dalnevan.uae.designsystem;

/**
 * Resolved project resource IDs.
 */
public final class UdsResourceIdsA {
    public static final int firstResId = 2131296257;
    public static final int secondResId = 2131296258;

    private UdsResourceIdsA() {
    }
}
