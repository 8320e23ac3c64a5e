/*
 * Always reports enabled by returning the constant true; the private constructor blocks
 * instantiation.
 */
package com.dalnevan.uae.ui.chat.messages;

public final class MessagesFeatureFlag {
    private MessagesFeatureFlag() {}

    public static boolean isEnabled() {
        return true;
    }
}
