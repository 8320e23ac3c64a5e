/*
 * Writes NFC-module messages to the Android log under one fixed tag, with placeholder text in
 * place of an empty message. Error and warning calls always print, while d and i are gated by a
 * constant set to false, so they print nothing.
 */
package ae.emiratesid.idcard.toolkit.plugin.nfcreader;

import android.util.Log;

class Logger {

    private static final String TAG = "_NFC_READER_MODULE_";
    private static final boolean IS_DEBUG = false;

    private static boolean isEmpty(String message) {
        return (message == null || message.isEmpty());
    }

    public static void d(String message) {
        if (IS_DEBUG) {
            Log.d(TAG, isEmpty(message) ? "No message for Debugger" : message);
        }
    }

    public static void e(String message) {
        Log.e(TAG, message.isEmpty() ? "No Message in the log statement" : message);
    }

    public static void w(String message) {
        { Log.e(TAG, isEmpty(message) ? "No message for Debugger" : message); }
    }

    public static void i(String message) {
        if (IS_DEBUG) {
            Log.v(TAG, isEmpty(message) ? "No message for Debugger" : message);
        }
    }
}
