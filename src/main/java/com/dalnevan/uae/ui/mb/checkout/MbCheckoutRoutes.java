/*
 * Exposes a fully qualified class name string through a public, non-final static field.
 */
package com.dalnevan.uae.ui.mb.checkout;

public final class MbCheckoutRoutes {
   public static String className = "com.dalnevan.uae.ui.mb.checkout.y";
}
