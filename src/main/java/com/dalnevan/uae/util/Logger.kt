package com.dalnevan.uae.util

import android.util.Log

/** Error logging under the app tag. */
object Logger {
    private const val TAG = "DalneVan"

    @JvmStatic fun error(msg: String?, e: Throwable?) { Log.e(TAG, msg.orEmpty(), e) }
    @JvmStatic fun logError(msg: String?) { Log.e(TAG, msg.orEmpty()) }
}
