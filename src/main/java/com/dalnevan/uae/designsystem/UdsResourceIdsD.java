/*
 * Holds two int resource ids as compile-time constants; the private constructor stops
 * instantiation.
 */
package com.dalnevan.uae.designsystem;

/**
 * Resolved project resource IDs.
 */
public final class UdsResourceIdsD {
    public static final int firstResId = 2131951649;
    public static final int secondResId = 2131951650;

    private UdsResourceIdsD() {
    }
}
