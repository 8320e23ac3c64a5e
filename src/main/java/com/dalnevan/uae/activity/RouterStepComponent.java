/*
 * Interface declaring one inject method that takes a RouterStepActivity.
 */
package com.dalnevan.uae.activity;

public interface RouterStepComponent {
  void inject(RouterStepActivity activity);
}
