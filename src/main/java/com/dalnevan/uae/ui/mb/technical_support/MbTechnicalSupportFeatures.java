/*
 * Feature switch whose isEnabled() returns true with no condition checked.
 */
package com.dalnevan.uae.ui.mb.technical_support;

public final class MbTechnicalSupportFeatures {
   private MbTechnicalSupportFeatures() {
   }

   public static boolean isEnabled() {
      return true;
   }
}
