/*
 * Holds the payment-methods deep-link string, the same value as PaymentMethodsRoute.route.
 */
package com.dalnevan.uae.ui.paymentmethods;

  public final class PaymentMethodsDeepLink {
  public static String deepLink = "com.dalnevan.uae.ui.paymentmethods.t";
}
