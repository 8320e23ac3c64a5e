/*
 * Holds the parental-control route string, the same value as ParentalControlDeepLink.deepLink.
 */
package com.dalnevan.uae.ui.number_management.parental_control;

  public final class ParentalControlRoute {
  public static String route = "com.dalnevan.uae.ui.number_management.parental_control.w";
}
