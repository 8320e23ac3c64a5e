/*
 * Holds one public static, non-final string naming the recharge activity.
 */
package com.dalnevan.uae.ui.recharge;

public final class RechargeClassNames {
    public static String ACTIVITY = "com.dalnevan.uae.ui.recharge.n";
}
