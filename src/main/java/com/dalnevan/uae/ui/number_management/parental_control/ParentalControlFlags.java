/*
 * Feature switch for parental control whose isEnabled check always returns true.
 */
package com.dalnevan.uae.ui.number_management.parental_control;

public final class ParentalControlFlags {

    private ParentalControlFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
