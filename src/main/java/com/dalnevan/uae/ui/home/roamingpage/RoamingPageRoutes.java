/*
 * Exposes a fully qualified class name string through a public, non-final static field.
 */
package com.dalnevan.uae.ui.home.roamingpage;

public final class RoamingPageRoutes {
   public static String className = "com.dalnevan.uae.ui.home.roamingpage.w0";
}
