/*
 * Holds the minor-SIM route string, the same value as MinorSimDeepLink.deepLink.
 */
package com.dalnevan.uae.ui.number_management.minor_sim;

  public final class MinorSimRoute {
  public static String route = "com.dalnevan.uae.ui.number_management.minor_sim.q";
}
