/*
 * Feature switch whose isEnabled() returns true with no condition checked.
 */
package com.dalnevan.uae.ui.intro;

public final class IntroFeatures {
   private IntroFeatures() {
   }

   public static boolean isEnabled() {
      return true;
   }
}
