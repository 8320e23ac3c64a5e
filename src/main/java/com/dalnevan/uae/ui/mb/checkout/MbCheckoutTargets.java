/*
 * Holds the same class name string as MbCheckoutRoutes, in its own reassignable static field.
 */
package com.dalnevan.uae.ui.mb.checkout;

public final class MbCheckoutTargets {
   public static String className = "com.dalnevan.uae.ui.mb.checkout.y";
}
