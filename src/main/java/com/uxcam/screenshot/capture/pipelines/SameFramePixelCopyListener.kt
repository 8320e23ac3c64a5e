/*
 * Receives the PixelCopy result for one same-frame capture and resumes the suspended caller with a
 * PixelCopyCapturePayload. On success it switches to the main thread and attaches WebView
 * rectangles, either fresh ones or ones cached on the pipeline that are still valid for the
 * hierarchy. It then computes scroll ancestry and optionally applies scroll compensation before
 * returning the bitmap. Failed copies and post-processing errors re-run the shared attemptCapture
 * lambda through the pipeline handler with a linear backoff until attemptCount reaches
 * maxAttempts. attemptCount and attemptCapture are Ref holders shared with the code that issues
 * the copy, so every retry sees the same counter and callback.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.view.PixelCopy
import com.uxcam.screenshot.capture.FrameCaptureRequest
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Handles PixelCopy completion for a same-frame capture request.
 */
internal class SameFramePixelCopyListener(
    private val continuation: kotlinx.coroutines.CancellableContinuation<PixelCopyCapturePayload>,
    private val attemptCount: Ref.IntRef,
    private val maxAttempts: Int,
    private val pipeline: PixelCopyCapturePipeline,
    private val measurement: com.uxcam.screenshot.capture.pipelines.FrameMeasurement,
    private val request: FrameCaptureRequest,
    private val destinationBitmap: Bitmap,
    private val attemptCapture: Ref.ObjectRef<() -> Unit>
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        // Drops callbacks that arrive after the continuation was resumed or cancelled, so a late
        // result cannot resume it twice.
        if (!continuation.isActive) return
        if (copyResult == PixelCopy.SUCCESS) {
            // Post-processing runs on the main thread, immediately if already there. The fresh
            // scope has no parent job, so cancelling the continuation does not stop this
            // coroutine, which is why activity is checked again inside it.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                if (!continuation.isActive) return@launch
                try {
                    val preCompStart = SystemClock.uptimeMillis()
                    val rectDeferred = measurement.webViewDeferred
                    // WebView rects are awaited for at most 300 ms. A timeout yields null, the
                    // same as having no deferred, and falls through to the cache branch.
                    val ready = if (rectDeferred != null) {
                        withTimeoutOrNull(300L) { rectDeferred.await() }
                    } else {
                        null
                    }

                    // A non-empty scan replaces both the cached rects and the id set. An empty
                    // list is treated like a failed scan.
                    val rectsToUse = if (!ready.isNullOrEmpty()) {
                        pipeline.lastWebViewRects = ready
                        pipeline.lastWebViewIds = ready.map { it.webViewId }.toSet()
                        Log.d("PixelCopyCapture", "Cached WebView rects for ${pipeline.lastWebViewIds?.size} WebView(s)")
                        ready
                    } else if (pipeline.lastWebViewRects != null && pipeline.isCacheValidForCurrentHierarchy(request)) {
                        Log.d("PixelCopyCapture", "WebView scan failed, using cached rects (${pipeline.lastWebViewRects?.size} WebViews, validated)")
                        pipeline.lastWebViewRects
                    } else {
                        // The cache no longer matches this request's hierarchy, so both cache
                        // fields are cleared and the snapshot keeps its own rects.
                        if (pipeline.lastWebViewRects != null) {
                            Log.d("PixelCopyCapture", "WebView hierarchy changed, invalidating cache")
                            pipeline.lastWebViewRects = null
                            pipeline.lastWebViewIds = null
                        }
                        null
                    }

                    // A null snapshot stays null; otherwise a copy carries the chosen rects.
                    val snapshotWithWeb = measurement.snapshot?.let { snap ->
                        if (rectsToUse != null) snap.copy(webViewRects = rectsToUse) else snap
                    }

                    // Ancestry errors degrade to an empty map instead of failing the capture.
                    val scrollAncestry = snapshotWithWeb?.let { snap ->
                        try {
                            pipeline.computeScrollableAncestryForSnapshot(snap)
                        } catch (e: Exception) {
                            emptyMap()
                        }
                    } ?: emptyMap()

                    var mutable = measurement.copy(
                        snapshot = snapshotWithWeb,
                        scrollableAncestryMap = scrollAncestry
                    )
                    // With compensation disabled, the snapshot passes through unchanged and
                    // recapture is never requested.
                    val comp = if (pipeline.config.enableScrollDeltaCompensation) {
                        pipeline.applyScrollCompensationOnMain(mutable, request, preCompStart)
                    } else {
                        CompensationResult(mutable.snapshot, 0f, false)
                    }

                    // Recapture is posted with no backoff, and this launch returns without
                    // resuming; the counter is not advanced here. Once attempts are exhausted, the
                    // bitmap is returned with the compensated snapshot anyway.
                    if (comp.requiresRecapture && attemptCount.element < maxAttempts) {
                        pipeline.handler.post {
                            attemptCapture.element()
                        }
                        return@launch
                    }

                    continuation.resume(
                        PixelCopyCapturePayload(
                            result = PixelCopyResult.Success(destinationBitmap),
                            updatedSnapshot = comp.snapshot
                        )
                    )
                } catch (postEx: Exception) {
                    // This uses the same linear backoff as a failed copy, where the delay is
                    // attemptCount × 50 ms: 3 attempts gives 150 ms, and a counter of 0 retries at
                    // once.
                    if (attemptCount.element < maxAttempts) {
                        val backoffDelay = attemptCount.element * 50L
                        pipeline.handler.postDelayed({
                            attemptCapture.element()
                        }, backoffDelay)
                    } else {
                        val failure = PixelCopyException(
                            "PixelCopy post-processing failed after ${attemptCount.element} attempts: ${postEx.message}",
                            postEx
                        )
                        // The code passed is 0 because the copy itself succeeded, and the
                        // exception carries the post-processing cause.
                        continuation.resume(
                            PixelCopyCapturePayload(
                                result = PixelCopyResult.Failure(failure, 0, attemptCount.element),
                                updatedSnapshot = null
                            )
                        )
                    }
                }
            }
        } else {
            // A non-success PixelCopy code retries with the backoff until attemptCount reaches
            // maxAttempts, then fails and reports that code.
            if (attemptCount.element < maxAttempts) {
                val backoffDelay = attemptCount.element * 50L
                pipeline.handler.postDelayed({
                    attemptCapture.element()
                }, backoffDelay)
            } else {
                val failure = PixelCopyException(
                    "PixelCopy failed after ${attemptCount.element} attempts: $copyResult"
                )
                continuation.resume(
                    PixelCopyCapturePayload(
                        result = PixelCopyResult.Failure(failure, copyResult, attemptCount.element),
                        updatedSnapshot = null
                    )
                )
            }
        }
    }
}
