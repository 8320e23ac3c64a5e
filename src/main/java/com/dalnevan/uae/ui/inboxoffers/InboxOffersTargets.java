/*
 * Holds the same class name string as InboxOffersRoutes, in its own reassignable static field.
 */
package com.dalnevan.uae.ui.inboxoffers;

public final class InboxOffersTargets {
   public static String className = "com.dalnevan.uae.ui.inboxoffers.o";
}
