/*
 * Declares a single method that receives a ClosedTicketFragment instance to inject.
 */
package com.dalnevan.uae.ui.chat.messages;

public interface ClosedTicketFragmentInjector {
  void inject(ClosedTicketFragment uiFragment);
}
