/*
 * Holds a class-name string in a public static field that stays reassignable.
 */
package com.dalnevan.uae.ui.devicesubscription.scan;

public final class ScanLookupName {

    public static String className = "com.dalnevan.uae.ui.devicesubscription.scan.k";
}
