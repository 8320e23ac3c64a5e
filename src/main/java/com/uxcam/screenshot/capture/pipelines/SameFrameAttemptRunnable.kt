/*
 * Invokes the capture function stored in the shared cell, throwing
 * UninitializedPropertyAccessException when no function has been stored yet.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class SameFrameAttemptRunnable(private val attemptCapture: Ref.ObjectRef<() -> Unit>) : Runnable {
    override fun run() {
        val capture = attemptCapture.element
            ?: throw UninitializedPropertyAccessException("lateinit property attemptCapture has not been initialized")
        capture.invoke()
    }
}
