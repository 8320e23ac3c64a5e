/*
 * Interface declaring one inject method that takes an InternetCallsActivity.
 */
package com.dalnevan.uae.activity;

public interface InternetCallsComponent {
  void inject(InternetCallsActivity activity);
}
