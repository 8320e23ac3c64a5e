/*
 * Declares inject for a SIMsCappingConfirmationFragment; implementations fill its members.
 */
package com.dalnevan.uae.ui.simcapping;

public interface SIMsCappingConfirmationInjector {
    void inject(SIMsCappingConfirmationFragment fragment);
}
