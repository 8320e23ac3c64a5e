/*
 * Exception type with a message and optional cause, used to report failed PixelCopy captures.
 */
package com.uxcam.screenshot.capture.pipelines

class PixelCopyException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
