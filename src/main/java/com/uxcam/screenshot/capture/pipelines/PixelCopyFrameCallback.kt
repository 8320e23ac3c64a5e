/*
 * Runs on a Choreographer frame to start a PixelCopy capture for a pending continuation. With
 * velocity gating on, it compares the current scroll positions against those recorded in
 * measurement. While scrolling is faster than the threshold and the gating timeout has not passed,
 * it reposts the shared capture attempt instead of copying. Otherwise it hands off to
 * requestPixelCopySameFrame. If scheduling throws, it retries with a growing delay until
 * maxAttempts is reached, then resumes the continuation with a failure payload.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.Choreographer
import android.view.Window

import com.uxcam.screenshot.capture.FrameCaptureRequest

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

internal class PixelCopyFrameCallback(
    private val continuation: CancellableContinuation<PixelCopyCapturePayload>,
    private val pipeline: PixelCopyCapturePipeline,
    private val measurement: FrameMeasurement,
    private val request: FrameCaptureRequest,
    private val callbackStartTime: Long,
    private val attemptCount: Ref.IntRef,
    private val maxAttempts: Int,
    private val attemptCapture: Ref.ObjectRef<Function0<Unit>>,
    private val window: Window,
    private val destinationBitmap: Bitmap
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        // An inactive continuation has already been resumed or cancelled, so returning here avoids
        // a second resume.
        if (!continuation.isActive) return
        try {
            // Velocity gating: delay capture during active scrolling
            if (pipeline.config.enableVelocityGating) {
                val now = SystemClock.uptimeMillis()
                val dtMs =
                    (now - measurement.measuredAtMs).coerceAtLeast(1L)
                val scrollPositions =
                    try {
                        pipeline.captureScrollPositions(request.viewRoots)
                    } catch (e: Exception) {
                        // If reading scroll positions fails, an empty map is passed on instead of
                        // abandoning the frame.
                        emptyMap()
                    }
                val velocity =
                    pipeline.computeMaxScrollVelocityPxPerMs(
                        measurement.beforeScrollPositions,
                        scrollPositions,
                        dtMs,
                    )
                val elapsed = now - callbackStartTime
                // Both conditions must hold, so once elapsed reaches gatingTimeoutMs the capture
                // proceeds however fast content scrolls, and gating cannot postpone it forever.
                if (velocity > pipeline.config.velocityThresholdPxPerMs &&
                    elapsed < pipeline.config.gatingTimeoutMs
                ) {
                    pipeline.telemetry.recordFrameDropped("velocity_gate", velocity)
                    // Posting to the pipeline handler reruns the whole attempt rather than
                    // retrying within this frame.
                    pipeline
                        .getHandler()
                        .post(OnPreDrawCbAttemptRunnable1(attemptCapture))
                    return
                }
            }
            pipeline.requestPixelCopySameFrame(
                continuation = continuation,
                window = window,
                destinationBitmap = destinationBitmap,
                attemptCount = attemptCount,
                maxAttempts = maxAttempts,
                request = request,
                attemptCapture = attemptCapture,
                measurement = measurement,
            )
        } catch (e: Exception) {
            // The delay grows with attemptCount, which this method only reads: a count of 1 waits
            // 50 ms and a count of 3 waits 150 ms.
            if (attemptCount.element < maxAttempts) {
                pipeline
                    .getHandler()
                    .postDelayed(OnPreDrawCbAttemptRunnable2(attemptCapture), attemptCount.element * 50L)
            } else {
                val exception =
                    PixelCopyException(
                        "Frame-synchronized scheduling failed after ${attemptCount.element} attempts: ${e.message}",
                        e,
                    )
                val failureResult =
                    PixelCopyResult.Failure(exception, -1, attemptCount.element)
                // The failure is delivered as a resumed payload with no capture result, not as a
                // thrown exception.
                continuation.resume(
                    PixelCopyCapturePayload(
                        pixelCopyResult = failureResult,
                        captureResult = null,
                    ),
                )
            }
        }
    }
}
