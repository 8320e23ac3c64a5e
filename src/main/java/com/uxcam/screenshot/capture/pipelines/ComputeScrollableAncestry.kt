/*
 * Maps each snapshot rect's viewId to the identity hash codes of its scrollable ancestors. The
 * rect's view is found under its root's view, then the parent chain is climbed. An exception for
 * one rect or root is swallowed, so the rest still fill in.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.View
import com.uxcam.screenshot.capture.OcclusionSnapshot

/* -------------------------------------------------------------------------- */
/*  Scrollable ancestry precomputation                                         */
/* -------------------------------------------------------------------------- */

/**
 * Scans all live views matching the snapshot's rects and builds
 * a map of viewId → list of ancestor identityHashCodes that are scrollable.
 */
internal fun PixelCopyCapturePipeline.computeScrollableAncestryForSnapshot(
    snapshot: OcclusionSnapshot
): Map<Int, List<Int>> {
    val result = mutableMapOf<Int, List<Int>>()

    for (root in snapshot.roots) {
        try {
            val rootView = root.rootData.view
            for (rect in root.rects) {
                try {
                    val view = findViewByIdentity(rootView, rect.viewId) ?: continue
                    val ancestors = mutableListOf<Int>()
                    var parent = view.parent
                    // Climbing stops at the first parent that is not a View, so the list runs
                    // nearest ancestor first.
                    while (parent is View) {
                        val p = parent
                        if (isScrollableView(p)) {
                            ancestors.add(System.identityHashCode(p))
                        }
                        parent = p.parent
                    }
                    // A view with no scrollable ancestor gets an empty list, and a repeated viewId
                    // keeps the last one.
                    result[rect.viewId] = ancestors
                } catch (_: Exception) {
                    // Best-effort.
                }
            }
        } catch (_: Exception) {
            // Best-effort.
        }
    }

    return result
}
