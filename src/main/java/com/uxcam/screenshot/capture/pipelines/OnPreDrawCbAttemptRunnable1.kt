/*
 * Posted by the frame callback's velocity gate. It reruns the shared capture attempt and throws if
 * that attempt is still unset.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class OnPreDrawCbAttemptRunnable1(
    private val attemptCapture: Ref.ObjectRef<Function0<Unit>>
) : Runnable {
    override fun run() {
        (attemptCapture.element
            ?: throw UninitializedPropertyAccessException(
                "lateinit property attemptCapture has not been initialized",
            )).invoke()
    }
}
