/*
 * Draws each overlay window root onto the shared canvas in list order. Where a root holds
 * SurfaceViews, it captures them on a background dispatcher and composites them over the drawn
 * root. The time budget is checked before each costly step, and once it is exceeded the loop
 * stops, leaving later roots undrawn. Surface bitmaps captured for a root are recycled whenever
 * that root is abandoned. drawnOverlayCount counts only roots whose view was actually drawn.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.SurfaceView
import android.view.View

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun drawOverlayWindowsLoop(
    overlayRoots: List<PixelCopyCapturePipeline.ClassifiedViewRoot>,
    pipeline: PixelCopyCapturePipeline,
    skipOverlaySurfaceCompositionForRoots: Set<View?>,
    findOverlaySurfaceViews: (View) -> List<SurfaceView>,
    collectOverlayPatchRects: (View, SurfaceView) -> List<Rect>,
    canvas: Canvas,
    baseWindowBounds: PixelCopyCapturePipeline.BaseWindowBounds,
    scaleX: Float,
    scaleY: Float,
    destinationBitmap: Bitmap,
    drawnOverlayCount: Ref.IntRef,
    overlayTimer: Long,
) {
    for (overlayRoot in overlayRoots) {
        if (isOverlayTimeBudgetExceeded(pipeline, overlayTimer, overlayRoots)) break
        var capturedSurfaces: List<CapturedSurface> = emptyList()
        val rootData = overlayRoot.viewRootData
        try {
            // A root the pipeline refuses is skipped and not counted.
            if (!pipeline.canDrawOverlayRoot(rootData)) continue
            val renderPlans =
                if (skipOverlaySurfaceCompositionForRoots.contains(rootData.view)) {
                    emptyList()
                } else {
                    if (isOverlayTimeBudgetExceeded(
                            pipeline,
                            overlayTimer,
                            overlayRoots,
                        )
                    ) {
                        break
                    }
                    pipeline.buildSurfaceViewRenderPlans(
                        roots = listOf(overlayRoot),
                        findSurfaceViews = findOverlaySurfaceViews,
                        collectOcclusionRects = collectOverlayPatchRects,
                    )
                }
            if (renderPlans.isNotEmpty()) {
                if (isOverlayTimeBudgetExceeded(
                        pipeline,
                        overlayTimer,
                        overlayRoots,
                    )
                ) {
                    break
                }
                // Surface capture runs on Dispatchers.Default, and the loop resumes in the
                // caller's context to draw.
                capturedSurfaces =
                    withContext(Dispatchers.Default) { drawSurfaceViewPatches(pipeline, renderPlans) }
                // A capture that finishes past the budget is discarded: its bitmaps are recycled
                // and the root is never drawn.
                if (isOverlayTimeBudgetExceeded(pipeline, overlayTimer, overlayRoots)) {
                    pipeline.recycleCapturedSurfaceBitmaps(capturedSurfaces)
                    break
                }
            }
        } catch (e: Exception) {
            pipeline.recycleCapturedSurfaceBitmaps(capturedSurfaces)
            // Cancellation is rethrown after cleanup so the coroutine still cancels, while any
            // other failure skips only this root.
            if (e is CancellationException) throw e
            // Without this continue, execution would fall through and draw the root without its
            // surfaces.
            continue
        }
        try {
            pipeline.drawOverlayRootView(canvas, rootData, baseWindowBounds, scaleX, scaleY)
            if (capturedSurfaces.isNotEmpty()) {
                pipeline.compositeCapturedSurfaces(
                    capturedSurfaces = capturedSurfaces,
                    destination = destinationBitmap,
                    canvas = canvas,
                    baseWindowWidth = baseWindowBounds.width,
                    baseWindowHeight = baseWindowBounds.height,
                    baseWindowOriginX = baseWindowBounds.left,
                    baseWindowOriginY = baseWindowBounds.top,
                )
                // The root has already been drawn and composited here, so it is counted before the
                // loop stops.
                if (isOverlayTimeBudgetExceeded(pipeline, overlayTimer, overlayRoots)) {
                    drawnOverlayCount.element++
                    break
                }
            }
            drawnOverlayCount.element++
        } catch (e: Exception) {
            // A drawing failure recycles this root's surfaces and moves on to the next root
            // without counting it.
            pipeline.recycleCapturedSurfaceBitmaps(capturedSurfaces)
        }
    }
}
