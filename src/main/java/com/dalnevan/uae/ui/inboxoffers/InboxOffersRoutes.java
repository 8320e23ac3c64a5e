/*
 * Exposes a fully qualified class name string through a public, non-final static field.
 */
package com.dalnevan.uae.ui.inboxoffers;

public final class InboxOffersRoutes {
   public static String className = "com.dalnevan.uae.ui.inboxoffers.o";
}
