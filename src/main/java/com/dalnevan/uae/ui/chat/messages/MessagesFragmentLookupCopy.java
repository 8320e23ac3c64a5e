/*
 * Starts with the same class name as MessagesFragmentLookup, in its own separate field.
 */
package com.dalnevan.uae.ui.chat.messages;

public final class MessagesFragmentLookupCopy {

    public static String className = "com.dalnevan.uae.ui.chat.messages.j";
}
