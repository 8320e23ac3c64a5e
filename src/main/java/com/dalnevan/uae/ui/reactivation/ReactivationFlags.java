/*
 * Feature switch whose isEnabled unconditionally returns true for reactivation.
 */
package com.dalnevan.uae.ui.reactivation;

public final class ReactivationFlags {
    private ReactivationFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
