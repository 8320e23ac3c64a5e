/*
 * Interface declaring one inject method that takes a RouterMultiStepActivity.
 */
package com.dalnevan.uae.activity;

public interface RouterMultiStepComponent {
  void inject(RouterMultiStepActivity activity);
}
