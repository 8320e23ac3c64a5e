/*
 * Holds the same class-name string as MnpTimelineRouteKeys, also in a static field that can be
 * reassigned.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public final class MnpTimelineScreenKeys {
  public static String className = "com.dalnevan.uae.ui.mnp.mnptimeline.y";
}
