/*
 * Wraps the pipeline's overlapping-view rect collection as a two-argument function, for use as a
 * (View, SurfaceView) -> List<Rect> callback.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View

internal class CollectOverlayPatchRectsLambda(
    private val pipeline: PixelCopyCapturePipeline
) : Function2<View, SurfaceView, List<Rect>> {
    override fun invoke(root: View, surfaceView: SurfaceView): List<Rect> {
        return pipeline.collectOverlappingViewRects(root, surfaceView)
    }
}
