/*
 * Paints each AI-recognized text box onto the canvas with the occlusion paint, logs the block
 * count, then resumes the suspended caller, or resumes it with the exception if any of these steps
 * throws.
 */
package com.uxcam.screenshot.capture

import android.graphics.Canvas
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Internal callback class for AI text recognition results
 */
internal class AiTextBlocksCallback(
    private val processor: OcclusionProcessor,
    private val continuation: CancellableContinuation<Unit>,
    private val canvas: Canvas
) : (List<android.graphics.Rect>) -> Unit {
    override fun invoke(boundingBoxes: List<android.graphics.Rect>) {
        try {
            boundingBoxes.forEachIndexed { _, rect ->
                canvas.drawRect(rect, processor.occlusionPaint)
            }
            processor.telemetry.recordOcclusionType(
                "ai_text", "blocks=${boundingBoxes.size}")
            // Resumes only after every box is drawn, so the caller continues with a fully painted
            // canvas.
            continuation.resume(Unit)
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}
