/*
 * Holds a class-name string in a public static field that can be reassigned.
 */
package com.dalnevan.uae.ui.home;

public final class HomeLookupName {

    public static String className = "com.dalnevan.uae.ui.home.e0";
}
