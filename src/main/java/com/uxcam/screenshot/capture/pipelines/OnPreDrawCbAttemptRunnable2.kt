/*
 * Posted with a delay by the frame callback's retry path after a failure. It reruns the shared
 * capture attempt and throws if that attempt is unset.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class OnPreDrawCbAttemptRunnable2(
    private val attemptCapture: Ref.ObjectRef<Function0<Unit>>
) : Runnable {
    override fun run() {
        (attemptCapture.element
            ?: throw UninitializedPropertyAccessException(
                "lateinit property attemptCapture has not been initialized",
            )).invoke()
    }
}
