// Stand-in for the document-reader SDK's debug logger (absent from the tree; its files import it
// as util, f1, debug and logging.DebugLog). Writes to the Android log.
package util

import android.util.Log

object DebugLog {
    private const val TAG = "MDR"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
