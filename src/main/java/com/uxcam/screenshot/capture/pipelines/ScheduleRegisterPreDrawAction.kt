/*
 * Starts one capture attempt: it bumps the attempt counter and posts pre-draw registration to the
 * main handler. If posting throws, it either retries through attemptCapture after a linear backoff
 * or, once attempts are used up, resumes the continuation with a failure payload.
 */
package com.uxcam.screenshot.capture.pipelines

import android.os.Handler
import android.view.View
import android.view.Window
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class ScheduleRegisterPreDrawAction(
    private val continuation: CancellableContinuation<PixelCopyCapturePayload>,
    private val attemptCount: Ref.IntRef,
    private val mainHandler: Handler,
    private val maxAttempts: Int,
    private val pipeline: PixelCopyCapturePipeline,
    private val registerPreDraw: Ref.ObjectRef<(View?) -> Unit>,
    private val window: Window,
    private val attemptCapture: Ref.ObjectRef<() -> Unit>
) : Function0<Unit> {
    override fun invoke() {
        if (!continuation.isActive) return
        // The count is incremented before scheduling, so the first attempt is numbered 1 and later
        // failure messages report attempts made.
        attemptCount.element++
        try {
            // Schedule the pre-draw setup on the main thread.
            // Not guarded by continuation.isActive here; the pre-draw callback
            // checks it when it fires.
            mainHandler.post(RegisterPreDrawRunnable(
                registerPreDraw = registerPreDraw,
                window = window
            ))
        } catch (e: Exception) {
            // Re-checked because the continuation may have finished while the post was being
            // attempted.
            if (!continuation.isActive) return
            if (attemptCount.element < maxAttempts) {
                // With maxAttempts of 3, failures on attempts 1 and 2 retry after 50 ms and 100
                // ms, and failure on attempt 3 resumes with Failure.
                val backoffDelay = attemptCount.element * 50L
                pipeline.handler.postDelayed(AttemptCaptureRunnable(attemptCapture), backoffDelay)
            } else {
                // A durationMs of -1 marks that no copy was timed.
                continuation.resume(
                    PixelCopyCapturePayload(
                        result = PixelCopyResult.Failure(PixelCopyException("PixelCopy scheduling failed after ${attemptCount.element} attempts: ${e.message}", e), durationMs = -1, attempts = attemptCount.element),
                        measurement = null
                    )
                )
            }
        }
    }
}
