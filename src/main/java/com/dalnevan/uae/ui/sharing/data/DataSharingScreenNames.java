/*
 * Holds the same string as DataSharingRouteNames, under a screen-name holder.
 */
package com.dalnevan.uae.ui.sharing.data;

public final class DataSharingScreenNames {
    public static String ACTIVITY = "com.dalnevan.uae.ui.sharing.data.j0";
}
