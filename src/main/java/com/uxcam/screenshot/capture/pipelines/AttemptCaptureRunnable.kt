/*
 * Runs the capture attempt held in a shared reference cell, and throws
 * UninitializedPropertyAccessException if the cell is still empty.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class AttemptCaptureRunnable(private val attemptCapture: Ref.ObjectRef<() -> Unit>) : Runnable {
    override fun run() {
        val capture = attemptCapture.element
            ?: throw UninitializedPropertyAccessException("lateinit property attemptCapture has not been initialized")
        capture.invoke()
    }
}
