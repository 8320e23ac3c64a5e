/*
 * Holds one public static, non-final string naming the data-sharing activity.
 */
package com.dalnevan.uae.ui.sharing.data;

public final class DataSharingRouteNames {
    public static String ACTIVITY = "com.dalnevan.uae.ui.sharing.data.j0";
}
