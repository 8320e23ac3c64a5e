/*
 * Single injection hook that takes a CreditSharingActivity for an implementation to fill in.
 */
package com.dalnevan.uae.activity;

public interface CreditSharingInjector {
   void inject(CreditSharingActivity activity);
}
