/*
 * SimsLimitActivityBase casts its component to this in order to inject SimsLimitActivity.
 */
package com.dalnevan.uae.ui.simcapping;

public interface SimsLimitInjector {
    void inject(SimsLimitActivity mainActivity);
}
