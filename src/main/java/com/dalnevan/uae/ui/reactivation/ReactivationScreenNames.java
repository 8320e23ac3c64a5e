/*
 * Holds the same string as ReactivationRoutes, under a screen-name holder.
 */
package com.dalnevan.uae.ui.reactivation;

public final class ReactivationScreenNames {
    public static String DEACTIVATED_NUMBERS = "com.dalnevan.uae.ui.reactivation.a";
}
