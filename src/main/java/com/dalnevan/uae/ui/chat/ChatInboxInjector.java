/*
 * Declares the injection call ChatInboxBaseActivity makes on its generated component.
 */
package com.dalnevan.uae.ui.chat;

public interface ChatInboxInjector {
    void injectChatInbox(ChatInboxActivity chatInboxActivity);
}
