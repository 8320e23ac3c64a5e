/*
 * Holds the same class name string as RoamingPageRoutes, in its own reassignable static field.
 */
package com.dalnevan.uae.ui.home.roamingpage;

public final class RoamingPageTargets {
   public static String className = "com.dalnevan.uae.ui.home.roamingpage.w0";
}
