/*
 * Holds the same class name string as UpdatePlanClassNameA, and it can be reassigned at runtime.
 */
package com.dalnevan.uae.ui.updateplan;

public final class UpdatePlanClassNameB {
  public static String className = "com.dalnevan.uae.ui.updateplan.e0";
}
