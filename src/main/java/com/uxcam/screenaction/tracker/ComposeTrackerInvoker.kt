/*
 * Calls ComposeTrackerHelper's gesture entry point through a Method resolved lazily by
 * HelperMethodProvider. getScreenActionOnGesture checks ComposeTrackingFlag first, then the
 * resolved method, and forwards the arguments in the helper's order, with isDialog passed as the
 * helper's isOverlay. Each failure path shown ends in onResult(null).
 */
package com.uxcam.screenaction.tracker

import android.util.Log
import com.uxcam.internals.screenaction.ComposeTrackingFlag
import com.uxcam.internals.screenaction.HelperMethodProvider
import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.models.ViewRootData
import java.lang.reflect.Method

/**
 * Reflection bridge that invokes [ComposeTrackerHelper] at runtime.
 */
object ComposeTrackerInvoker {

    private const val TAG = "ComposeTrackerInvoker"
    private const val HELPER_CLASS = "com.uxcam.screenaction.tracker.ComposeTrackerHelper"
    private const val HELPER_METHOD = "getComposeScreenActionOnGesture"

    // Reflectively resolved helper method, or null when unavailable
    private val helperMethod: Method? by lazy(HelperMethodProvider)

    /**
     * Forwards the gesture to `ComposeTrackerHelper.getComposeScreenActionOnGesture`;
     * calls [onResult] with null when Compose tracking is off or the call fails.
     */
    @JvmStatic
    fun getScreenActionOnGesture(
        screenActivity: String?,
        viewRoot: ViewRootData,
        gestureData: GestureData,
        isDialog: Boolean,
        onResult: (ScreenAction?) -> Unit
    ) {
        // When the flag is off, the lazy method lookup is never triggered.
        if (!ComposeTrackingFlag.flag.value) {
            onResult(null); return
        }

        val method = helperMethod ?: run {
            onResult(null)
            return
        }

        try {
            // The receiver is null because the helper method is static through @JvmStatic.
            method.invoke(
                null,
                screenActivity, viewRoot,
                gestureData, isDialog, onResult
            )
        } catch (e: Throwable) {
            // The branches differ only in log level and message; each one reports null.
            when {
                e is NoClassDefFoundError -> {
                    Log.w(TAG, "Compose classes not found at runtime: ${e.message}")
                    onResult(null)
                }
                e is ClassNotFoundException -> {
                    Log.w(TAG, "Compose helper class not found: ${e.message}")
                    onResult(null)
                }
                else -> {
                    Log.e(TAG, "Failed to invoke Compose tracker", e)
                    onResult(null)
                }
            }
        }
    }
}
