/*
 * Holds this screen's route string, the same value as NumberManagementDeepLink.deepLink.
 */
package com.dalnevan.uae.ui.number_management;

  public final class NumberManagementRoute {
  public static String route = "com.dalnevan.uae.ui.number_management.b";
}
