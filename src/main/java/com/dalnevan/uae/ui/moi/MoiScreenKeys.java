/*
 * Holds the same class-name string as MoiRouteKeys, also in a static field that can be reassigned.
 */
package com.dalnevan.uae.ui.moi;

public final class MoiScreenKeys {
  public static String className = "com.dalnevan.uae.ui.moi.h";
}
