/*
 * Static helper that writes the given GooglePayManager into the activity's googlePayManager field,
 * replacing any earlier value, null included.
 */
package com.dalnevan.uae.ui.payment;

import googlepay.GooglePayManager;

public final class PaymentDetailsFieldInjector {
  public static void injectPaymentDetails(PaymentDetailsActivity instance, GooglePayManager googlePayManager) {
    instance.googlePayManager = googlePayManager;
  }
}
