/*
 * Feature switch for minor SIM whose isEnabled check always returns true.
 */
package com.dalnevan.uae.ui.number_management.minor_sim;

public final class MinorSimFlags {

    private MinorSimFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
