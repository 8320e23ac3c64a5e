/*
 * Declares the hook a component uses to inject a MoiScanResultFragment's dependencies.
 */
package com.dalnevan.uae.ui.moi.result;

public interface MoiResultFragmentInjector {
    void inject(MoiScanResultFragment target);
}
