/*
 * Installs a one-shot pre-draw listener on the window's decor view, so measurement happens just
 * before a frame is drawn. When the listener fires, it removes itself and rejects a bitmap whose
 * orientation no longer matches the display. It then gathers native occlusion rects, starts a
 * WebView rect query, builds a lite measurement through the pipeline and posts a
 * MeasuredFrameCallback to the Choreographer. Shared Ref cells hold the pending listener and frame
 * callback so that clean-up code can remove them, and the attempt counter and capture function
 * drive retries.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.view.Choreographer
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import com.uxcam.screenshot.capture.FrameCaptureRequest
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class RegisterPreDrawAction(private val continuation: CancellableContinuation<PixelCopyCapturePayload>, private val pendingPreDraw: Ref.ObjectRef<PendingPreDraw?>, private val pendingPreDrawRetry: Ref.ObjectRef<Choreographer.FrameCallback?>, private val registerPreDraw: Ref.ObjectRef<(View?) -> Unit>, private val window: Window, private val request: FrameCaptureRequest, private val destinationBitmap: Bitmap, private val attemptCount: Ref.IntRef, private val pipeline: PixelCopyCapturePipeline, private val pendingFrameCallback: Ref.ObjectRef<Choreographer.FrameCallback?>, private val maxAttempts: Int, private val callbackStartTime: Long, private val attemptCapture: Ref.ObjectRef<() -> Unit>) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // Registers a one-shot pre-draw listener that collects measurements
        // and then schedules a frame callback.
        if (!continuation.isActive) return
        // Drops any listener left from an earlier registration, so at most one pre-draw listener
        // is pending at a time.
        pendingPreDraw.element?.remove()
        pendingPreDraw.element = null
        // A null decor view is not treated as failure; registration is retried with a reason tag.
        val v = view ?: run {
            schedulePreDrawRetry(continuation, pendingPreDrawRetry, registerPreDraw, window, "decor_view_null")
            return
        }
        val observer = v.viewTreeObserver
        if (!observer.isAlive) {
            schedulePreDrawRetry(continuation, pendingPreDrawRetry, registerPreDraw, window, "observer_dead")
            return
        }
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Fast path: skip all heavy work if coroutine was cancelled
                if (!continuation.isActive) return true

                try {
                    // Removing itself here makes the listener fire only once, even if later frames
                    // are drawn.
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(this)
                    }
                } catch (_: Exception) {
                    // Ignore cleanup errors
                }
                pendingPreDraw.element = null

                try {
                    // Read display metrics directly from the Activity's Resources to get
                    // the current display size.
                    val dm = request.activity.resources.displayMetrics
                    val bmpW = destinationBitmap.width
                    val bmpH = destinationBitmap.height
                    val displayW = dm.widthPixels
                    val displayH = dm.heightPixels
                    // A zero display dimension skips the orientation check entirely.
                    if (displayW > 0 && displayH > 0) {
                        // A square bitmap counts as portrait. For example, a 1080x2340 bitmap
                        // against a 2340x1080 display gives portrait against landscape, so the
                        // capture fails as stale.
                        val bitmapIsLandscape = bmpW > bmpH
                        val displayIsLandscape = displayW > displayH
                        if (bitmapIsLandscape != displayIsLandscape) {
                            if (continuation.isActive) {
                                continuation.resume(PixelCopyCapturePayload(
                                    result = PixelCopyResult.Failure(
                                        throwable = PixelCopyException("Bitmap dimensions stale after rotation: bitmap=${bmpW}x${bmpH} display=${displayW}x${displayH}"),
                                        durationMs = -1,
                                        attempts = attemptCount.element
                                    ),
                                    measurement = null
                                ))
                            }
                            // Returning true lets the frame draw normally even though this capture
                            // failed.
                            return true
                        }
                    }
                    // Collect native occlusion rects synchronously.
                    val nativeSnapshot = try {
                        // A failing or absent provider yields a null snapshot rather than aborting
                        // measurement.
                        request.occlusionSnapshotProvider?.captureNativeRectsSync(request)
                    } catch (_: Exception) { null }
                    // Start the WebView rect query on the main thread but don't await it yet.
                    val webViewRectsDeferred = try {
                        // Because onPreDraw runs on the main thread, Main.immediate starts the
                        // query without a dispatch hop, and its result is left as a Deferred for
                        // later awaiting.
                        CoroutineScope(Dispatchers.Main.immediate).async {
                            collectWebViewRects(request)
                        }
                    } catch (_: Exception) { null }
                    val measurement = pipeline.collectFrameMeasurementLiteOnMain(
                        request = request,
                        nativeSnapshot = nativeSnapshot,
                        webViewRectsDeferred = webViewRectsDeferred
                    )
                    val choreographer = Choreographer.getInstance()
                    val frameCallback = MeasuredFrameCallback(
                        continuation, pipeline, measurement, request, callbackStartTime, attemptCount, maxAttempts, attemptCapture, window,
                        destinationBitmap
                    )
                    // Stored so that clean-up can remove the callback if the capture ends before
                    // the frame arrives.
                    pendingFrameCallback.element = frameCallback
                    choreographer.postFrameCallback(frameCallback)
                } catch (e: Exception) {
                    // Measurement collection failed, retry or fail
                    if (attemptCount.element < maxAttempts) {
                        // Backoff grows linearly with the attempt count: attempt 1 waits 50 ms and
                        // attempt 3 waits 150 ms.
                        val backoffDelay = attemptCount.element * 50L
                        pipeline.handler.postDelayed({ attemptCapture.element() }, backoffDelay)
                    } else {
                        continuation.resume(
                            PixelCopyCapturePayload(
                                result = PixelCopyResult.Failure(PixelCopyException("Measurement collection failed after ${attemptCount.element} attempts: ${e.message}", e), durationMs = -1, attempts = attemptCount.element),
                                measurement = null
                            )
                        )
                    }
                }
                // Always returning true means this listener never cancels the pending draw.
                return true
            }
        }
        // The listener is recorded before it is added, so clean-up can find and remove it.
        pendingPreDraw.element = PendingPreDraw(v, listener)
        observer.addOnPreDrawListener(listener)
        // Requests a redraw on the next animation frame so the pre-draw listener fires even when
        // nothing else invalidates the view.
        v.postInvalidateOnAnimation()
    }
}
