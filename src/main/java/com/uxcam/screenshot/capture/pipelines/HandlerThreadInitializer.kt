/*
 * Each invocation creates a new named HandlerThread and starts it before returning it.
 */
package com.uxcam.screenshot.capture.pipelines

import android.os.HandlerThread

internal object HandlerThreadInitializer : Function0<HandlerThread> {
    override fun invoke(): HandlerThread {
        return HandlerThread("Recorder-PixelCopy-Pipeline").apply { start() }
    }
}
