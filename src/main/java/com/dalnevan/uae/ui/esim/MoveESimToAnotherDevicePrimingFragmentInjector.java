/*
 * Declares a single inject method that takes a MoveESimToAnotherDevicePrimingFragment instance.
 */
package com.dalnevan.uae.ui.esim;

public interface MoveESimToAnotherDevicePrimingFragmentInjector {
    void inject(MoveESimToAnotherDevicePrimingFragment uiFragment);
}
