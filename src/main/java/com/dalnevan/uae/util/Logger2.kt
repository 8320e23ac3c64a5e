package com.dalnevan.uae.util

import android.util.Log

/** The app's log calls (tag and message, or a message alone under the app tag), written to logcat. */
object Logger2 {
    private const val TAG = "DalneVan"

    @JvmStatic fun log(msg: String?) { Log.i(TAG, msg.orEmpty()) }
    @JvmStatic fun log(tag: String, msg: String?) { Log.i(tag, msg.orEmpty()) }
    @JvmStatic fun logInfoWithValue(msg: String, value: String) { Log.i(TAG, msg + value) }
    @JvmStatic fun debug(msg: String?) { Log.d(TAG, msg.orEmpty()) }
    @JvmStatic fun debug(tag: String, msg: String?) { Log.d(tag, msg.orEmpty()) }
    @JvmStatic fun warn(tag: String, msg: String?) { Log.w(tag, msg.orEmpty()) }
    @JvmStatic fun logError(msg: String?) { Log.e(TAG, msg.orEmpty()) }
    @JvmStatic fun logError(tag: String, msg: String?) { Log.e(tag, msg.orEmpty()) }
    @JvmStatic fun logError(tag: String, msg: String?, e: Throwable?) { Log.e(tag, msg.orEmpty(), e) }

    /** [report] is kept by callers that mark a message for crash reporting; it is logged the same. */
    @JvmStatic fun logError(tag: String, msg: String?, report: Boolean) { Log.e(tag, msg.orEmpty()) }
    @JvmStatic fun logException(e: Throwable?) { Log.e(TAG, e?.message.orEmpty(), e) }
    @JvmStatic fun logException(msg: String?, e: Throwable?) { Log.e(TAG, msg.orEmpty(), e) }
}
