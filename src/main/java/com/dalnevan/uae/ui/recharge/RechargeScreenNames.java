/*
 * Holds the same string as RechargeClassNames, under a screen-name holder.
 */
package com.dalnevan.uae.ui.recharge;

public final class RechargeScreenNames {
    public static String ACTIVITY = "com.dalnevan.uae.ui.recharge.n";
}
