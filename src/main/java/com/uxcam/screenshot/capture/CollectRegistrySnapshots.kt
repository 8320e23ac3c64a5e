/*
 * Walks the request's view roots, asks the registry for occluded views under each decor view,
 * converts them through the processor, and appends a root snapshot only when some rect resolved.
 */
package com.uxcam.screenshot.capture

import com.uxcam.screenshot.viewocclusion.ViewRoot

/**
 * Resolves occluded registry entries to per-root capture snapshots.
 */
internal suspend fun collectRegistrySnapshots(
  request: FrameCaptureRequest,
  processor: OcclusionProcessor,
  rootSnapshots: MutableList<OcclusionRootSnapshot>,
) {
  for (viewRoot in request.viewRoots) {
    // A throw skips just this root; snapshots already added for earlier roots stay in the list.
    try {
      val registry = processor.sensitiveViewRegistry
      val decorView = viewRoot.view.rootView
      val occludedViews = registry.allOccludedViews(ViewRoot(decorView))
      if (occludedViews.isEmpty()) continue
      val rectSnapshots = mutableListOf<OcclusionRectSnapshot>()
      for (entry in occludedViews) {
        // Entries that resolve to null are dropped without stopping the loop.
        processor.buildRectSnapshot(entry, viewRoot)?.let { rectSnapshots.add(it) }
      }
      if (rectSnapshots.isNotEmpty()) {
        rootSnapshots.add(OcclusionRootSnapshot(viewRoot, rectSnapshots))
      }
    } catch (_: Exception) {
      // Continue with next root on resolution failure.
    }
  }
}
