/*
 * Holds the same class-name string as ResubmitRouteKeys, also in a static field that can be
 * reassigned.
 */
package com.dalnevan.uae.ui.mnp.resubmit;

public final class ResubmitScreenKeys {
  public static String className = "com.dalnevan.uae.ui.mnp.resubmit.h";
}
