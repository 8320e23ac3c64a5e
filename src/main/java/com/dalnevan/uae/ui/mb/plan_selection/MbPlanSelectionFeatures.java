/*
 * Feature switch whose isEnabled() returns true with no condition checked.
 */
package com.dalnevan.uae.ui.mb.plan_selection;

public final class MbPlanSelectionFeatures {
   private MbPlanSelectionFeatures() {
   }

   public static boolean isEnabled() {
      return true;
   }
}
