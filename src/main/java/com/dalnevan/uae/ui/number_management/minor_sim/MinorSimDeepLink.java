/*
 * Holds the minor-SIM deep-link string, the same value as MinorSimRoute.route.
 */
package com.dalnevan.uae.ui.number_management.minor_sim;

  public final class MinorSimDeepLink {
  public static String deepLink = "com.dalnevan.uae.ui.number_management.minor_sim.q";
}
