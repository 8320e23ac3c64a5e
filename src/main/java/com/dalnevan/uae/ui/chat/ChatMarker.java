/*
 * Empty final class declaring no fields or methods of its own.
 */
package com.dalnevan.uae.ui.chat;

public final class ChatMarker {
}
