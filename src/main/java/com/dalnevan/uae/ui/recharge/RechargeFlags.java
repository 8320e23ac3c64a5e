/*
 * Feature switch whose isEnabled unconditionally returns true for recharge.
 */
package com.dalnevan.uae.ui.recharge;

public final class RechargeFlags {
    private RechargeFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
