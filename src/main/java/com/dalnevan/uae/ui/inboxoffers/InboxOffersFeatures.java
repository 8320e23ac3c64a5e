/*
 * Feature switch whose isEnabled() returns true with no condition checked.
 */
package com.dalnevan.uae.ui.inboxoffers;

public final class InboxOffersFeatures {
   private InboxOffersFeatures() {
   }

   public static boolean isEnabled() {
      return true;
   }
}
