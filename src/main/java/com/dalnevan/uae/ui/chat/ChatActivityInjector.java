/*
 * Declares the injection call ChatViewBindingActivity.injectMembers makes on its generated
 * component.
 */
package com.dalnevan.uae.ui.chat;

public interface ChatActivityInjector {
    void injectChatActivity(ChatActivity chatActivity);
}
