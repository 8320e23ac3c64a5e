/*
 * Declares the injection method that supplies a MinorIDScanResultActivity's dependencies.
 */
package com.dalnevan.uae.ui.number_management.minor_sim;

public interface MinorIDScanResultActivityComponent {
    void inject(MinorIDScanResultActivity activity);
}
