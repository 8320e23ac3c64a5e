/*
 * Single injection hook for a ManualPaymentActivity, which implementations fill in.
 */
package com.dalnevan.uae.activity;

public interface ManualPaymentInjector {
   void inject(ManualPaymentActivity activity);
}
