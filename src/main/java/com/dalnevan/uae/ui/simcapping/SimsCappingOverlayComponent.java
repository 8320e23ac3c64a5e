/*
 * Component contract with one inject method that takes a SIMsCappingOverlayFragment.
 */
package com.dalnevan.uae.ui.simcapping;

public interface SimsCappingOverlayComponent {
    void inject(SIMsCappingOverlayFragment target);
}
