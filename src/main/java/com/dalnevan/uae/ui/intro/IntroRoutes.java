/*
 * Exposes a fully qualified class name string through a public, non-final static field.
 */
package com.dalnevan.uae.ui.intro;

public final class IntroRoutes {
   public static String className = "com.dalnevan.uae.ui.intro.x";
}
