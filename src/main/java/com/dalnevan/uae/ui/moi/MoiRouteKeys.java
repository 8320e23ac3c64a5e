/*
 * Holds a class-name string in a public static field that is not final and can be reassigned.
 */
package com.dalnevan.uae.ui.moi;

public final class MoiRouteKeys {
  public static String className = "com.dalnevan.uae.ui.moi.h";
}
