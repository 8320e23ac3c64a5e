/*
 * Interface declaring one inject method that takes a VASDetailsActivity.
 */
package com.dalnevan.uae.activity;

public interface VasDetailsComponent {
  void inject(VASDetailsActivity activity);
}
