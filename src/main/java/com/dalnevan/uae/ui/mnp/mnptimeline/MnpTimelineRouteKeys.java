/*
 * Holds a class-name string in a public static field that is not final and can be reassigned.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public final class MnpTimelineRouteKeys {
  public static String className = "com.dalnevan.uae.ui.mnp.mnptimeline.y";
}
