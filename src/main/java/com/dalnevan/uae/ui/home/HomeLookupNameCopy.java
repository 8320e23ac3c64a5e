/*
 * Starts with HomeLookupName's value, but keeps a separate field that changes independently.
 */
package com.dalnevan.uae.ui.home;

public final class HomeLookupNameCopy {

    public static String className = "com.dalnevan.uae.ui.home.e0";
}
