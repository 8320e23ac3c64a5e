/*
 * Serves as a completion or failure callback that takes a Throwable. For any argument, including
 * null, it posts a CleanUpFrameSyncRunnable to the main handler so the pending pre-draw listener
 * and frame callbacks get torn down.
 */
package com.uxcam.screenshot.capture.pipelines

import android.os.Handler
import android.view.Choreographer
import kotlin.jvm.internal.Ref

internal class CleanUpOnFailureAction(private val mainHandler: Handler, private val pendingPreDraw: Ref.ObjectRef<PendingPreDraw?>, private val pendingFrameCallback: Ref.ObjectRef<Choreographer.FrameCallback?>, private val pendingPreDrawRetry: Ref.ObjectRef<Choreographer.FrameCallback?>) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // Clean-up runs on the main thread, where the pre-draw hooks were installed.
        mainHandler.post(CleanUpFrameSyncRunnable(pendingPreDraw, pendingFrameCallback, pendingPreDrawRetry))
    }
}
