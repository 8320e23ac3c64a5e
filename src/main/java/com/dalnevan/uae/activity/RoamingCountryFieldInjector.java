/*
 * Stores the given PlanActionHandler in the screenTracker field of a RoamingCountryDetailsActivity
 * and does no checks.
 */
package com.dalnevan.uae.activity;

import googlepay.PlanActionHandler;

public final class RoamingCountryFieldInjector {
   public static void injectRoamingCountryField(RoamingCountryDetailsActivity activity, PlanActionHandler handler) {
      activity.screenTracker = handler;
   }
}
