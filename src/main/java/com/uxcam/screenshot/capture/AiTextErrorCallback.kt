package com.uxcam.screenshot.capture

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Internal callback class for AI text extraction errors
 */
internal class AiTextErrorCallback(
    private val processor: OcclusionProcessor,
    private val continuation: CancellableContinuation<Unit>
) : (Throwable) -> Unit {
    /**
     * A null message is recorded as "failed: null"; the caller then receives this same throwable.
     */
    override fun invoke(error: Throwable) {
        // Record the failure, then resume the caller with the error
        processor.telemetry.recordOcclusionType("ai_text", "failed: ${error.message}")
        continuation.resumeWithException(error)
    }
}
