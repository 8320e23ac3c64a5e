/*
 * Holds two fixed integer resource ids as public constants; the private constructor blocks
 * instantiation.
 */
package com.dalnevan.uae.uds;

public final class ResIdsF {
    public static final int firstResId = 2131951649;
    public static final int secondResId = 2131951650;

    private ResIdsF() {
    }
}
