/*
 * Interface declaring one inject method that takes a RechargeNowActivity.
 */
package com.dalnevan.uae.activity;

public interface RechargeNowComponent {
  void inject(RechargeNowActivity activity);
}
