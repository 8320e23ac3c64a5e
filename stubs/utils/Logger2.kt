// Stand-in for the face-liveness SDK's logger (absent from the tree; its files import it as utils.Logger2 and
// logging.Logger2): writes to the Android log; release drops what it holds for a context.
package utils

import android.content.Context
import android.util.Log

object Logger2 {
    private const val TAG = "MFL"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun release(context: Context?) {}
}
