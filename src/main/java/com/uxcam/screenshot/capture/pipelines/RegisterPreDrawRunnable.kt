/*
 * Executed on the main handler: resolves the window's decor view and passes it to the registration
 * function in the shared cell, swallowing any exception.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.View
import android.view.Window
import kotlin.jvm.internal.Ref

internal class RegisterPreDrawRunnable(private val registerPreDraw: Ref.ObjectRef<(View?) -> Unit>, private val window: Window) : Runnable {
    override fun run() {
        try {
            registerPreDraw.element!!.invoke(PixelCopyCapturePipeline.resolveDecorView(window))
        } catch (_: Exception) {
        }
    }
}
