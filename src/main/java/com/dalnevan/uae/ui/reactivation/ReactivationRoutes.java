/*
 * Exposes one public static, non-final string for the deactivated-numbers route.
 */
package com.dalnevan.uae.ui.reactivation;

public final class ReactivationRoutes {
    public static String DEACTIVATED_NUMBERS = "com.dalnevan.uae.ui.reactivation.a";
}
