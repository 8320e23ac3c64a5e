/*
 * Starts equal to ScanLookupName's value, but each field changes independently.
 */
package com.dalnevan.uae.ui.devicesubscription.scan;

public final class ScanLookupNameCopy {

    public static String className = "com.dalnevan.uae.ui.devicesubscription.scan.k";
}
