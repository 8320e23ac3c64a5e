/*
 * Exposes collectOverlappingViewRects as a function-valued property that takes a root view and a
 * surface view.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View

private val PixelCopyCapturePipeline.collectOverlappingRects: (View, SurfaceView) -> List<Rect>
    get() = { root: View, surfaceView: SurfaceView ->
        collectOverlappingViewRects(root, surfaceView)
    }
