/*
 * Wraps the system clipboard. One method puts plain text on the clipboard and confirms with a
 * short toast. The other overwrites a non-empty clipboard with an empty clip. Both look up the
 * ClipboardManager from the given Context on each call, so no state is kept between calls.
 */
package com.dalnevan.uae.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardUtils {

    /**
     * Returns false when the clipboard service is missing or setPrimaryClip throws a
     * NullPointerException. Unlike clearClipboard, this method does not check context for null.
     */
    public static boolean copyToClipboard(Context context, String label, String text) {
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText(label, text);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clip);
            } catch (NullPointerException e) {
                return false;
            }
        } else {
            return false;
        }
        // The toast shows the label, not the copied text, and only appears after a successful
        // copy.
        Toast.makeText(context, label, Toast.LENGTH_SHORT).show();
        return true;
    }

    public static void clearClipboard(Context context) {
        if (context == null) {
            return;
        }
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Does nothing when no clip is present; otherwise an empty plain-text clip replaces
        // whatever was copied before.
        if (clipboard != null && clipboard.getPrimaryClip() != null) {
            final ClipData clear = ClipData.newPlainText("", "");
            clipboard.setPrimaryClip(clear);
        }
    }
}
