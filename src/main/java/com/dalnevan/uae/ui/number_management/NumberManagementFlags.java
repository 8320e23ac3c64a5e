/*
 * Feature switch for number management whose isEnabled check always returns true.
 */
package com.dalnevan.uae.ui.number_management;

public final class NumberManagementFlags {

    private NumberManagementFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
