/*
 * Holds a public, mutable static string naming a fully qualified class.
 */
package com.dalnevan.uae.ui.chat;

public final class ChatFragmentClassRefPrimary {
    public static String className = "com.dalnevan.uae.ui.chat.b1";
}
