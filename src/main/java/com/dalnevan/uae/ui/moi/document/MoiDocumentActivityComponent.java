/*
 * Declares the injection method that supplies a MoiDocumentScannerActivity's dependencies.
 */
package com.dalnevan.uae.ui.moi.document;

public interface MoiDocumentActivityComponent {
    void inject(MoiDocumentScannerActivity activity);
}
