/*
 * Holds a fully qualified chat class name in a mutable static field.
 */
package com.dalnevan.uae.ui.chat;

public final class ChatActivityClassName {
    public static String keyClassName = "com.dalnevan.uae.ui.chat.a1";
}
