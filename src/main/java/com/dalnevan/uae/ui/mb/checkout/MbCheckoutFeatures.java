/*
 * Feature switch whose isEnabled() returns true with no condition checked.
 */
package com.dalnevan.uae.ui.mb.checkout;

public final class MbCheckoutFeatures {
   private MbCheckoutFeatures() {
   }

   public static boolean isEnabled() {
      return true;
   }
}
