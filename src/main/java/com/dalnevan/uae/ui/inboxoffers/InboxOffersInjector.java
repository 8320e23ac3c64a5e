/*
 * Type that InboxOffersBaseActivity casts the generated component to before injecting.
 */
package com.dalnevan.uae.ui.inboxoffers;

public interface InboxOffersInjector {
   void inject(InboxOffersActivity activity);
}
