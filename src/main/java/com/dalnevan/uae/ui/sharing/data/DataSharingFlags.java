/*
 * Feature switch whose isEnabled unconditionally returns true for data sharing.
 */
package com.dalnevan.uae.ui.sharing.data;

public final class DataSharingFlags {
    private DataSharingFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
