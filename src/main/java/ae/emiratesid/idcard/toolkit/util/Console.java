/*
 * Writes toolkit-core messages to the Android log under one fixed tag, with placeholder text in
 * place of a null or empty message. Errors and warnings always print, while debug and verbose
 * output is gated by a constant set to false.
 */
package ae.emiratesid.idcard.toolkit.util;

import android.util.Log;

public abstract class Console {

	private static final String TAG = "__Toolkit_Core_";

	private static boolean isEmpty(String message) {
		return (message == null || message.isEmpty());
	}

	private final static boolean IS_DEBUG = false;

	public static void d(String message) {
		if (IS_DEBUG) { Log.d(TAG, isEmpty(message) ? "No message for Debugger" : message); }
	}

	public static void e(String message) {
		{ Log.e(TAG, isEmpty(message) ? "No message for Debugger" : message); }
	}

	public static void w(String message) {
		{ Log.w(TAG, isEmpty(message) ? "No message for Debugger" : message); }
	}

	public static void i(String message) {
		if (IS_DEBUG) { Log.v(TAG, isEmpty(message) ? "No message for Debugger" : message); }
	}
}
