/*
 * Interface with a single inject method taking a BoosterPurchaseActivity.
 */
package com.dalnevan.uae.activity;

public interface BoosterPurchaseComponent {
  void inject(BoosterPurchaseActivity activity);
}
