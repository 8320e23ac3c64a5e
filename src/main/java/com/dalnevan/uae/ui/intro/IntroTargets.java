/*
 * Holds the same class name string as IntroRoutes, in its own reassignable static field.
 */
package com.dalnevan.uae.ui.intro;

public final class IntroTargets {
   public static String className = "com.dalnevan.uae.ui.intro.x";
}
