/*
 * Interface declaring one inject method that takes a PaymentFailedActivity.
 */
package com.dalnevan.uae.activity;

public interface PaymentFailedComponent {
  void inject(PaymentFailedActivity activity);
}
