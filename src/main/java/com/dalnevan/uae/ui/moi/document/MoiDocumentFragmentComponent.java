/*
 * Declares the injection method that supplies a MoiDocumentScanFragment's dependencies.
 */
package com.dalnevan.uae.ui.moi.document;

public interface MoiDocumentFragmentComponent {
    void inject(MoiDocumentScanFragment fragment);
}
