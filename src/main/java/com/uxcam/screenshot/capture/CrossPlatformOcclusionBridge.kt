/*
 * Runs a caller-supplied capture and, when the provided delegate exposes a listener, asks that
 * listener on the main dispatcher for rectangles to occlude, pairing them with the capture result.
 * A mutex serializes these capture-and-request rounds per bridge instance. A listener that stays
 * silent past the timeout (750 ms by default), or one that throws, yields an empty list instead of
 * blocking or failing.
 */
package com.uxcam.screenshot.capture

import android.graphics.Rect
import com.uxcam.screenshot.screenshotTaker.CrossPlatformDelegate
import com.uxcam.screenshot.screenshotTaker.OcclusionReadyCallback
import com.uxcam.screenshot.screenshotTaker.OcclusionRectRequestListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Bridges the core screenshot flow with cross-platform delegates.
 * It runs the capture and then requests the occluded view rectangles from the delegate's listener.
 */
internal class CrossPlatformOcclusionBridge(
    private val delegateProvider: () -> CrossPlatformDelegate?,
    private val timeoutMs: Long = 750L,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) {

    private val mutex = Mutex()

    suspend fun <T> prepareAndCapture(captureCallback: suspend () -> T): Pair<T, List<Rect>> {
        val delegate = delegateProvider()
        val listener: OcclusionRectRequestListener? = delegate?.getListener()

        // This fast path takes no lock, so it is not serialized against locked rounds.
        if (delegate == null || listener == null) {
            // If no delegate or listener is available, proceed directly with the capture and return empty rects.
            val result = captureCallback()
            return Pair(result, emptyList())
        }

        // The capture finishes before the request and both run under the lock, so a second caller
        // waits until the first caller's rects arrive or time out.
        val occluded = mutex.withLock {
            val captureResult = captureCallback()
            val rects = withContext(mainDispatcher) {
                // On timeout this yields null, which the elvis turns into an empty list.
                withTimeoutOrNull(timeoutMs) {
                    suspendCancellableCoroutine<List<Rect>> { continuation ->
                        val callback = object : OcclusionReadyCallback {
                            override fun onRectsReady(rects: List<Rect>) {
                                // A callback arriving after a timeout, or a repeated callback,
                                // must not resume again, since resuming a finished continuation
                                // throws.
                                if (continuation.isActive) {
                                    continuation.resume(rects)
                                }
                            }
                        }

                        try {
                            listener.requestOcclusionRects(callback)
                        } catch (interrupt: Throwable) {
                            // A throwing listener resolves to no rects rather than propagating.
                            if (continuation.isActive) {
                                continuation.resume(emptyList())
                            }
                        }
                    }
                } ?: emptyList()
            }
            Pair(captureResult, rects)
        }

        return occluded
    }
}
