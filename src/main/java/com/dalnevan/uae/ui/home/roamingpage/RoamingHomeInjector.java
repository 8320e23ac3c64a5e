/*
 * Declares the single call that fills a RoamingHomeFragment's injected members.
 */
package com.dalnevan.uae.ui.home.roamingpage;

public interface RoamingHomeInjector {
   void inject(RoamingHomeFragment fragment);
}
