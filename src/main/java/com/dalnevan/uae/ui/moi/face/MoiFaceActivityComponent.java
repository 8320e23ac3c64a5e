/*
 * Declares the injection method that supplies a MoiFaceScannerActivity's dependencies.
 */
package com.dalnevan.uae.ui.moi.face;

public interface MoiFaceActivityComponent {
    void inject(MoiFaceScannerActivity activity);
}
