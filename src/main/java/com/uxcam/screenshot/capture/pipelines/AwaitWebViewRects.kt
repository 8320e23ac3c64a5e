/*
 * Suspends until the deferred WebView rect query completes, then returns its list, which may be
 * null.
 */
package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.WebViewRectSnapshot
import kotlinx.coroutines.Deferred

internal suspend fun awaitWebViewRects(deferred: Deferred<List<WebViewRectSnapshot>?>) = deferred.await()
