/*
 * Declares the hook a component uses to fill a MoiDocumentScannerActivity's dependencies.
 */
package com.dalnevan.uae.ui.moi.document;

public interface MoiDocumentActivityInjector {
    void inject(MoiDocumentScannerActivity target);
}
