/*
 * Holds the payment-screen deep-link string, the same value as PaymentScreenRoute.route.
 */
package com.dalnevan.uae.ui.payment.screen;

  public final class PaymentScreenDeepLink {
  public static String deepLink = "com.dalnevan.uae.ui.payment.screen.k";
}
