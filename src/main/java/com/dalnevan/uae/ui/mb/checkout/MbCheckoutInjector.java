/*
 * Declares the single call that fills an MBCheckoutFragment's injected members.
 */
package com.dalnevan.uae.ui.mb.checkout;

public interface MbCheckoutInjector {
   void inject(MBCheckoutFragment fragment);
}
