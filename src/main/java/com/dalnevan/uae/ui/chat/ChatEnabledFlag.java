/*
 * Reports chat as switched on: isEnabled always returns true.
 */
package com.dalnevan.uae.ui.chat;

public final class ChatEnabledFlag {
    private ChatEnabledFlag() {}

    public static boolean isEnabled(){
        return true;
    }
}
