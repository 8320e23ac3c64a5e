/*
 * Exposes a fully qualified class name string through a public, non-final static field.
 */
package com.dalnevan.uae.ui.mb.technical_support;

public final class MbTechnicalSupportRoutes {
   public static String className = "com.dalnevan.uae.ui.mb.technical_support.f";
}
