/*
 * Single injection hook for a UserProfileActivity2, which implementations fill in.
 */
package com.dalnevan.uae.activity;

public interface UserProfileInjector {
   void inject(UserProfileActivity2 activity);
}
