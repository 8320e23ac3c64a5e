/*
 * Feature switch whose isEnabled unconditionally returns true for SIM capping.
 */
package com.dalnevan.uae.ui.simcapping;

public final class SimsCappingFlags {
    private SimsCappingFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
