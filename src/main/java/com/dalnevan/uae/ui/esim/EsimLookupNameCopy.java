/*
 * Its own field starts with EsimLookupName's string, and the two change independently.
 */
package com.dalnevan.uae.ui.esim;

public final class EsimLookupNameCopy {

    public static String className = "com.dalnevan.uae.ui.esim.y0";
}
