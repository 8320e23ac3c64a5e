/*
 * Declares one method that injects dependencies into a ChatActivity.
 */
package com.dalnevan.uae.ui.chat;

public interface ChatActivityComponent {
    void inject(ChatActivity activity);
}
