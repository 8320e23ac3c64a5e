/*
 * Declares the hook a component uses to inject a MoiFaceScanFragment's dependencies.
 */
package com.dalnevan.uae.ui.moi.face;

public interface MoiFaceFragmentInjector {
    void inject(MoiFaceScanFragment target);
}
