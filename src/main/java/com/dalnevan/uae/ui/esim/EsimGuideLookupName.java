/*
 * Holds a class-name string in a public, non-final static field.
 */
package com.dalnevan.uae.ui.esim;

public final class EsimGuideLookupName {

    public static String className = "com.dalnevan.uae.ui.esim.g0";
}
