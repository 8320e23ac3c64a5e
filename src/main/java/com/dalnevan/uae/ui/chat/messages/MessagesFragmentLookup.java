/*
 * Holds a class-name string in a public non-final static field, reassignable at runtime.
 */
package com.dalnevan.uae.ui.chat.messages;

public final class MessagesFragmentLookup {

    public static String className = "com.dalnevan.uae.ui.chat.messages.j";
}
