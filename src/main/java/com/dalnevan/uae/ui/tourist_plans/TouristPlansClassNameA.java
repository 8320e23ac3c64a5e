/*
 * Holds a class name string in a mutable public static field.
 */
package com.dalnevan.uae.ui.tourist_plans;

public final class TouristPlansClassNameA {
  public static String className = "com.dalnevan.uae.ui.tourist_plans.j";
}
