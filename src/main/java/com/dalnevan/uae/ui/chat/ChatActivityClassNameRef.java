/*
 * Holds the same class name string as ChatActivityClassName, in a mutable static field.
 */
package com.dalnevan.uae.ui.chat;

public final class ChatActivityClassNameRef {
    public static String keyClassName = "com.dalnevan.uae.ui.chat.a1";
}
