/*
 * Non-instantiable holder whose isEnabled check returns true on every call.
 */
package com.dalnevan.uae.ui.chat;

public final class ChatFeatureFlags {
    private ChatFeatureFlags() { }

    public static boolean isEnabled() {
        return true;
    }
}
