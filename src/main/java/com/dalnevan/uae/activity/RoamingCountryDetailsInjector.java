/*
 * Single injection hook for a RoamingCountryDetailsActivity, which implementations fill in.
 */
package com.dalnevan.uae.activity;

public interface RoamingCountryDetailsInjector {
   void inject(RoamingCountryDetailsActivity activity);
}
