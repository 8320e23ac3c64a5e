/*
 * A Runnable that invokes the capture attempt held in the shared reference. It throws
 * UninitializedPropertyAccessException if nothing has been stored yet.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class OnPreDrawAttemptRunnable(
    private val attemptCapture: Ref.ObjectRef<Function0<Unit>>
) : Runnable {
    override fun run() {
        (attemptCapture.element
            ?: throw UninitializedPropertyAccessException(
                "lateinit property attemptCapture has not been initialized",
            )).invoke()
    }
}
