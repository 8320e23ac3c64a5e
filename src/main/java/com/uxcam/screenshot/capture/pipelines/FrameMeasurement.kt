package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.OcclusionSnapshot
import com.uxcam.screenshot.capture.ScrollPosition
import com.uxcam.screenshot.capture.WebViewRectSnapshot
import kotlinx.coroutines.Deferred

/**
 * Measurement taken at measuredAtMs; snapshot may be null, and WebView rects arrive later through
 * webViewDeferred, which defaults to null.
 */
internal data class FrameMeasurement(
    val snapshot: OcclusionSnapshot?,
    val beforeScrollPositions: Map<Int, Map<Int, ScrollPosition>>,
    val measuredAtMs: Long,
    /** Ancestor view ids keyed by view id. */
    val ancestryByViewId: Map<Int, List<Int>>,
    /** Pending WebView rect lookup, if any. */
    val webViewDeferred: Deferred<List<WebViewRectSnapshot>>? = null,
)
