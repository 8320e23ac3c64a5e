/*
 * Interface declaring one inject method that takes a GroupsInfoActivity.
 */
package com.dalnevan.uae.activity;

public interface GroupsInfoComponent {
  void inject(GroupsInfoActivity activity);
}
