/*
 * Holds this screen's deep-link string, the same value as NumberManagementRoute.route.
 */
package com.dalnevan.uae.ui.number_management;

  public final class NumberManagementDeepLink {
  public static String deepLink = "com.dalnevan.uae.ui.number_management.b";
}
