/*
 * Always returns true; the private constructor blocks any instantiation.
 */
package com.dalnevan.uae.ui.esim;

public final class EsimFeatureFlag {
    private EsimFeatureFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
