/*
 * Declares one method that injects dependencies into a ChatInboxActivity.
 */
package com.dalnevan.uae.ui.chat;

public interface ChatInboxComponent {
    void inject(ChatInboxActivity activity);
}
