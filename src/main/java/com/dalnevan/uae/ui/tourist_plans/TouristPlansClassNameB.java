/*
 * Holds the same class name string as TouristPlansClassNameA, and it can be reassigned at runtime.
 */
package com.dalnevan.uae.ui.tourist_plans;

public final class TouristPlansClassNameB {
  public static String className = "com.dalnevan.uae.ui.tourist_plans.j";
}
