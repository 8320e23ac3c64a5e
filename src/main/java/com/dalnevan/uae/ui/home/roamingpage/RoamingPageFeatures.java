/*
 * Feature switch whose isEnabled() returns true with no condition checked.
 */
package com.dalnevan.uae.ui.home.roamingpage;

public final class RoamingPageFeatures {
   private RoamingPageFeatures() {
   }

   public static boolean isEnabled() {
      return true;
   }
}
