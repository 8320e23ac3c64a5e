/*
 * Mutable static string holding the same class name as PausePlanClassName.
 */
package com.dalnevan.uae.ui.pauseplan;

public final class PausePlanLookupName {
  public static String className = "com.dalnevan.uae.ui.pauseplan.t";
}
