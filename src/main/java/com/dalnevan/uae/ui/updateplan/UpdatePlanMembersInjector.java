/*
 * Static setter that places the given GooglePayManager into the confirmation activity's
 * googlePayManager field.
 */
package com.dalnevan.uae.ui.updateplan;

import googlepay.GooglePayManager;

public final class UpdatePlanMembersInjector {
  public static void injectHandler(UpdatePlanConfirmationActivity instance,
      GooglePayManager handler) {
    instance.googlePayManager = handler;
  }
}
