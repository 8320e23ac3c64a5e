/*
 * Contract for filling a MinorIDScanResultActivity's dependencies through one inject call.
 */
package com.dalnevan.uae.ui.number_management.minor_sim;

public interface MinorSimInjector {
    void inject(MinorIDScanResultActivity minorIDScanResultActivity);
}
