/*
 * Holds the parental-control deep-link string, the same value as ParentalControlRoute.route.
 */
package com.dalnevan.uae.ui.number_management.parental_control;

  public final class ParentalControlDeepLink {
  public static String deepLink = "com.dalnevan.uae.ui.number_management.parental_control.w";
}
