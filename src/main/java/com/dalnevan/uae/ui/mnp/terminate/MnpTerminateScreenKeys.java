/*
 * Holds the same class-name string as MnpTerminateRouteKeys, also in a static field that can be
 * reassigned.
 */
package com.dalnevan.uae.ui.mnp.terminate;

public final class MnpTerminateScreenKeys {
  public static String className = "com.dalnevan.uae.ui.mnp.terminate.j";
}
