/*
 * Carries the errors from a failed capture attempt and from its fallback, exposing the first as
 * cause.
 */
package com.uxcam.screenshot.capture

class CaptureFailedException(
    message: String,
    val primaryError: Throwable,
    val fallbackError: Throwable
) : Exception(message) {

    override val cause: Throwable = primaryError
    
    val allErrors: List<Throwable>
        get() = listOf(primaryError, fallbackError)
}
