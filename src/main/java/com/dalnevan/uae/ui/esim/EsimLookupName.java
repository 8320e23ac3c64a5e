/*
 * Stores a class-name string in a static field that can be reassigned.
 */
package com.dalnevan.uae.ui.esim;

public final class EsimLookupName {

    public static String className = "com.dalnevan.uae.ui.esim.y0";
}
