package com.uxcam.screenshot.capture.pipelines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Captures all surface views concurrently using async/awaitAll, dropping the ones that could not be captured.
 */
internal suspend fun PixelCopyCapturePipeline.captureAllSurfaceViews(
    surfacePlans: List<PixelCopyCapturePipeline.SurfaceViewRenderPlan>
): List<Pair<PixelCopyCapturePipeline.CapturedSurface, PixelCopyCapturePipeline.SurfaceViewRenderPlan>> = coroutineScope {
    // All captures start before any is awaited, and awaitAll keeps input order, so pairs follow
    // surfacePlans order.
    surfacePlans.map { plan ->
        async {
            // A null capture is dropped by filterNotNull, so the result can be shorter than
            // surfacePlans.
            captureSurfaceView(plan.surfaceView)?.let { captured ->
                Pair(captured, plan)
            }
        }
    }.awaitAll().filterNotNull()
}
