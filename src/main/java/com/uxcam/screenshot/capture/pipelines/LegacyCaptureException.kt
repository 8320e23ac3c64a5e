package com.uxcam.screenshot.capture.pipelines

/** Thrown when the legacy capture path fails. */
public class LegacyCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)
