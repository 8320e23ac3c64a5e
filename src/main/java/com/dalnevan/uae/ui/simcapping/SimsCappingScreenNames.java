/*
 * Holds the same string as SimsCappingRouteNames, under a screen-name holder.
 */
package com.dalnevan.uae.ui.simcapping;

public final class SimsCappingScreenNames {
    public static String OVERLAY = "com.dalnevan.uae.ui.simcapping.y";
}
