/*
 * Declares a single inject method that takes a TouristPlansListFragment to fill.
 */
package com.dalnevan.uae.ui.tourist_plans;

public interface TouristPlansListInjector {
    void inject(TouristPlansListFragment fragment);
}
