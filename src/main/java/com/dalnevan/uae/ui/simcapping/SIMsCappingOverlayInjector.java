/*
 * Declares inject for a SIMsCappingOverlayFragment; implementations fill its members.
 */
package com.dalnevan.uae.ui.simcapping;

public interface SIMsCappingOverlayInjector {
    void inject(SIMsCappingOverlayFragment fragment);
}
