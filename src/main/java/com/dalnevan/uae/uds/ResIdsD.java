/*
 * Holds one fixed integer resource id as a public constant; never instantiated.
 */
package com.dalnevan.uae.uds;

public final class ResIdsD {
    public static final int resId = 2131364343;

    private ResIdsD() {
    }
}
