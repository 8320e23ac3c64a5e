/*
 * Declares the hook a component uses to fill a MoiFaceScannerActivity's dependencies.
 */
package com.dalnevan.uae.ui.moi.face;

public interface MoiFaceActivityInjector {
    void inject(MoiFaceScannerActivity target);
}
