/*
 * Holds a class name string in a public, reassignable static field.
 */
package com.dalnevan.uae.ui.updateplan;

public final class UpdatePlanClassNameA {
  public static String className = "com.dalnevan.uae.ui.updateplan.e0";
}
