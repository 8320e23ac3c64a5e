/*
 * Holds a fully qualified class name as a mutable static string, equal to PausePlanLookupName's.
 */
package com.dalnevan.uae.ui.pauseplan;

public final class PausePlanClassName {
  public static String className = "com.dalnevan.uae.ui.pauseplan.t";
}
