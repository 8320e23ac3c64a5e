/*
 * Holds the payment-screen route string, the same value as PaymentScreenDeepLink.deepLink.
 */
package com.dalnevan.uae.ui.payment.screen;

  public final class PaymentScreenRoute {
  public static String route = "com.dalnevan.uae.ui.payment.screen.k";
}
