/*
 * Returns web view rect snapshots from the request's occlusion snapshot provider, or null when the
 * request has none.
 */
package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.FrameCaptureRequest
import com.uxcam.screenshot.capture.WebViewRectSnapshot

internal suspend fun fetchWebViewRects(request: FrameCaptureRequest): List<WebViewRectSnapshot>? =
    request.occlusionSnapshotProvider?.scanWebViewsAsync(request)
