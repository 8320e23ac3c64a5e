/*
 * Wraps cleanUpFrameSync as a Runnable so it can be posted to a Handler, passing along the three
 * shared cells that hold the pending pre-draw listener and frame callbacks.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.Choreographer
import kotlin.jvm.internal.Ref

internal class CleanUpFrameSyncRunnable(private val pendingPreDraw: Ref.ObjectRef<PendingPreDraw?>, private val pendingFrameCallback: Ref.ObjectRef<Choreographer.FrameCallback?>, private val pendingPreDrawRetry: Ref.ObjectRef<Choreographer.FrameCallback?>) : Runnable {
    override fun run() {
        cleanUpFrameSync(pendingPreDraw, pendingFrameCallback, pendingPreDrawRetry)
    }
}
