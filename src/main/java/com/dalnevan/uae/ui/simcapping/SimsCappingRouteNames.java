/*
 * Holds one public static, non-final string naming the SIM-capping overlay.
 */
package com.dalnevan.uae.ui.simcapping;

public final class SimsCappingRouteNames {
    public static String OVERLAY = "com.dalnevan.uae.ui.simcapping.y";
}
