/*
 * Exposes a package-qualified class name as a public, non-final static string.
 */
package com.dalnevan.uae.ui.simcapping;

public final class SimCappingClassName {
  public static String className = "com.dalnevan.uae.ui.simcapping.y";
}
