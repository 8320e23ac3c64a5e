/*
 * Holds the payment-methods route string, the same value as PaymentMethodsDeepLink.deepLink.
 */
package com.dalnevan.uae.ui.paymentmethods;

  public final class PaymentMethodsRoute {
  public static String route = "com.dalnevan.uae.ui.paymentmethods.t";
}
