/*
 * Component contract with one inject method that takes a SIMsCappingConfirmationFragment.
 */
package com.dalnevan.uae.ui.simcapping;

public interface SimsCappingConfirmationComponent {
    void inject(SIMsCappingConfirmationFragment target);
}
