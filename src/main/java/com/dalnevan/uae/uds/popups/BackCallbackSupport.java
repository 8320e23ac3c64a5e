/*
 * Tells whether listener implements OnBackInvokedCallback; a null listener always yields false.
 */
package com.dalnevan.uae.uds.popups;

import android.window.OnBackInvokedCallback;

public final class BackCallbackSupport {
    public static boolean isBackInvokedCallback(Object listener) {
        return listener instanceof OnBackInvokedCallback;
    }
}
