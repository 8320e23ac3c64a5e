/*
 * Walks every rect of every root in a snapshot and looks each view up by id among the request's
 * view roots. Problems are tallied into caller-owned IntRef counters, and each one is reported to
 * telemetry with a reason.
 */
package com.uxcam.screenshot.capture

import android.view.View
import kotlin.jvm.internal.Ref

internal fun OcclusionProcessor.checkSnapshotViews(
    snapshot: OcclusionSnapshot,
    request: FrameCaptureRequest,
    totalViewsChecked: Ref.IntRef,
    detachedViewCount: Ref.IntRef,
    staleViewCount: Ref.IntRef,
) {
    snapshot.roots.forEach { root ->
        root.rects.forEach { rect ->
            totalViewsChecked.element++
            val view = findViewById(rect.viewId, request.viewRoots)
            // Only the first matching case counts. A missing or detached view counts as detached,
            // and the hidden check runs only for attached views. Views that pass all checks raise
            // only totalViewsChecked.
            when {
                view == null -> {
                    detachedViewCount.element++
                    telemetry.recordStaleSnapshot("view_not_found", rect.viewId)
                }
                !view.isAttachedToWindow -> {
                    detachedViewCount.element++
                    telemetry.recordStaleSnapshot("view_detached", rect.viewId)
                }
                !view.isShown || view.visibility != View.VISIBLE -> {
                    staleViewCount.element++
                    telemetry.recordStaleSnapshot("view_hidden", rect.viewId)
                }
            }
        }
    }
}
