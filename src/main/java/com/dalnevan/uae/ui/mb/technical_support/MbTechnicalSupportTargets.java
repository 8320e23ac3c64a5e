/*
 * Holds the same class name string as MbTechnicalSupportRoutes, in its own reassignable static
 * field.
 */
package com.dalnevan.uae.ui.mb.technical_support;

public final class MbTechnicalSupportTargets {
   public static String className = "com.dalnevan.uae.ui.mb.technical_support.f";
}
