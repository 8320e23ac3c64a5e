/*
 * Declares the hook a component uses to inject a MoiDocumentScanFragment's dependencies.
 */
package com.dalnevan.uae.ui.moi.document;

public interface MoiDocumentFragmentInjector {
    void inject(MoiDocumentScanFragment target);
}
