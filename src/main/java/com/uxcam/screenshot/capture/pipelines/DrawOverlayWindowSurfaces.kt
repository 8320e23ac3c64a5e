package com.uxcam.screenshot.capture.pipelines

/**
 * Captures the surface views of an overlay window's root surface plans.
 */
internal suspend fun PixelCopyCapturePipeline.drawOverlayWindowSurfaces(
    rootSurfacePlans: List<PixelCopyCapturePipeline.SurfaceViewRenderPlan>
): List<Pair<PixelCopyCapturePipeline.CapturedSurface, PixelCopyCapturePipeline.SurfaceViewRenderPlan>> = captureAllSurfaceViews(rootSurfacePlans)
