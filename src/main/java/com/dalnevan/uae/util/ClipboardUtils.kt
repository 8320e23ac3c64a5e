package com.dalnevan.uae.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Puts [text] on the clipboard and tells the user with [message]. */
fun copyToClipboard(context: Context, message: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(message, text))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
