/*
 * Static setter that stores the given GooglePayManager in the activity's googlePayManager field.
 */
package com.dalnevan.uae.ui.roaming_purchase;

import googlepay.GooglePayManager;

public final class RoamingPurchaseMembersInjector {
  public static void injectHandler(RoamingPurchaseActivity instance,
      GooglePayManager handler) {
    instance.googlePayManager = handler;
  }
}
