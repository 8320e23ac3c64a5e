/*
 * Declares a single inject method that takes a MoveToESimPrimingFragment instance.
 */
package com.dalnevan.uae.ui.esim;

public interface MoveToESimPrimingFragmentInjector {
    void inject(MoveToESimPrimingFragment uiFragment);
}
