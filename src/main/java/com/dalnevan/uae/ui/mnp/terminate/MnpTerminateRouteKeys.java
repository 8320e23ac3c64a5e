/*
 * Holds a class-name string in a public static field that is not final and can be reassigned.
 */
package com.dalnevan.uae.ui.mnp.terminate;

public final class MnpTerminateRouteKeys {
  public static String className = "com.dalnevan.uae.ui.mnp.terminate.j";
}
